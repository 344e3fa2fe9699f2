/*
 * Holds one payment option in domain form. It is built either from a stored PaymentOptionDb row or
 * from a network PaymentOptionsResponse entry, and options sort by orderNo. The payment type is
 * worked out once from optionName when the object is created.
 */
package com.seldafen.base.user.payment

data class PaymentOption(
    val id: Long?,
    val minimumCash: Cash,
    val optionName: String?,
    val optionType: String?,
    val panelKey: String?,
    val orderNo: Int
) : Comparable<PaymentOption> {

    val paymentType = PaymentType.byName(optionName)

    constructor(databaseItem: PaymentOptionDb): this(
        id = databaseItem.id,
        minimumCash = Cash(databaseItem.minimumAmount, databaseItem.ccy.orEmpty()),
        optionName = databaseItem.optionName,
        optionType = databaseItem.optionType,
        panelKey = databaseItem.panelKey,
        orderNo = databaseItem.sortOrder
    )

    /**
     * Missing network values get fallbacks: an id that is absent or not numeric becomes null, the
     * minimum amount becomes 0.0, and orderNo becomes 0.
     */
    constructor(response: PaymentOptionsResponse.PaymentOption): this(
        id = response.id?.toLongOrNull(),
        minimumCash = Cash(
            amount = response.minimumAmount ?: 0.0,
            currencyCode = response.ccy.orEmpty()
        ),
        optionName = response.optionName,
        optionType = response.optionType,
        panelKey = response.panelKey,
        orderNo = response.orderNo ?: 0
    )

    /**
     * Sorts by ascending orderNo, so 2 against 5 gives -3. Options with equal orderNo compare as 0
     * even when they are not equal.
     */
    override fun compareTo(other: PaymentOption): Int = orderNo - other.orderNo
}
