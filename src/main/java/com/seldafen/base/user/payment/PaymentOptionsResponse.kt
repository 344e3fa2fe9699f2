/*
 * Holds a decoded list of payment options for kotlinx.serialization, where every field defaults to
 * null, so JSON with missing keys still decodes.
 */
package com.seldafen.base.user.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentOptionsResponse(
    @SerialName(value = "paymentOptionList") val options: List<PaymentOption>? = null,
) {
    /**
     * Reads the JSON key sortOrder into orderNo and leaves any other ordering to callers.
     */
    @Serializable
    data class PaymentOption(
        val id: String? = null,
        val ccy: String? = null,
        val minimumAmount: Double? = null,
        val optionName: String? = null,
        val optionType: String? = null,
        val panelKey: String? = null,
        @SerialName(value = "sortOrder") val orderNo: Int? = null
    )
}
