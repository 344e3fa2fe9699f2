/*
 * Models one gift option built either from a stored GiftOptionDb row or from a GiftOptionsResponse
 * item, and sorts options by orderNo. Both constructors turn a missing amount into 0.0 and a
 * missing currency into an empty string when building Cash.
 */
package com.seldafen.base.user.payment.gift

import com.seldafen.base.user.payment.Cash

data class GiftOption(
    val id: Long?,
    val cash: Cash,
    val imageUrl: String?,
    val optionId: String?,
    val optionName: String?,
    val panelKey: String?,
    val provider: String?,
    val redeemUrl: String?,
    val status: String?,
    val terms1: String?,
    val terms2: String?,
    val valueCurrency: String?,
    val valueCurrencyFixedAmt: Double?,
    val valueType: String?,
    val orderNo: Int
) : Comparable<GiftOption> {
    /**
     * Sorts ascending by orderNo: an option with orderNo 3 compared against one with 5 returns -2,
     * so it comes first.
     */
    override fun compareTo(other: GiftOption): Int {
        return orderNo - other.orderNo
    }

    /**
     * The stored row gives no provider, redeem URL or currency value fields here, so those five
     * properties stay null.
     */
    constructor(databaseItem: GiftOptionDb) : this(
        id = databaseItem.id,
        cash = Cash(
            databaseItem.amt ?: 0.0,
            databaseItem.ccy ?: ""
        ),
        imageUrl = databaseItem.imageUrl,
        optionId = databaseItem.optionId,
        optionName = databaseItem.optionName,
        panelKey = databaseItem.panelKey,
        provider = null,
        redeemUrl = null,
        status = databaseItem.status,
        terms1 = databaseItem.terms1,
        terms2 = databaseItem.terms2,
        valueCurrency = null,
        valueCurrencyFixedAmt = null,
        valueType = null,
        orderNo = databaseItem.sortOrder
    )

    /**
     * A missing priority becomes orderNo 0, which sorts before any option with a positive
     * priority.
     */
    constructor(response: GiftOptionsResponse.GiftOption) : this(
        id = response.id,
        cash = Cash(
            response.amount ?: 0.0,
            response.ccy ?: ""
        ),
        imageUrl = response.imageUrl,
        optionId = response.optionId,
        optionName = response.optionName,
        panelKey = response.panelKey,
        provider = response.provider,
        redeemUrl = response.redeemUrl,
        status = response.status,
        terms1 = response.terms1,
        terms2 = response.terms2,
        valueCurrency = response.valueCurrency,
        valueCurrencyFixedAmt = response.valueCurrencyFixedAmt,
        valueType = response.valueType,
        orderNo = response.priority ?: 0
    )
}
