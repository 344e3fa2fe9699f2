/*
 * Models a gift-options payload for kotlinx.serialization as an optional list of flat option
 * records.
 */
package com.seldafen.base.user.payment.gift

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload without the giftOptions key decodes to options ==
 * null instead of failing.
 */
@Serializable
data class GiftOptionsResponse(
    @SerialName("giftOptions")
    val options: List<GiftOption>? = null,
) {
    /**
     * amount and priority are read from the keys amt and sortOrder, so renaming these Kotlin
     * properties leaves decoding unchanged.
     */
    @Serializable
    data class GiftOption(
        val id: Long? = null,
        val ccy: String? = null,
        @SerialName("amt")
        val amount: Double? = null,
        val imageUrl: String? = null,
        val optionId: String? = null,
        val optionName: String? = null,
        val panelKey: String? = null,
        val provider: String? = null,
        val redeemUrl: String? = null,
        @SerialName("sortOrder")
        val priority: Int? = null,
        val status: String? = null,
        val terms1: String? = null,
        val terms2: String? = null,
        val valueCurrency: String? = null,
        val valueCurrencyFixedAmt: Double? = null,
        val valueType: String? = null,
    )
}
