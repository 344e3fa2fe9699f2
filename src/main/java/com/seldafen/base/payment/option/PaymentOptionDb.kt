/*
 * Maps a payment option onto a row of the ORMLite table paymentoptionmsg. The secondary
 * constructor copies the option's fields and splits its minimumAmount into the minimumAmount and
 * ccy columns.
 */
package com.seldafen.base.payment.option

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ua.PaymentOption

@DatabaseTable(tableName = "paymentoptionmsg")
data class PaymentOptionDb(
    @DatabaseField(id = true)
    val id: Long? = null,
    @DatabaseField
    val panelKey: String? = null,
    @DatabaseField
    val optionName: String? = null,
    @DatabaseField
    val minimumAmount: Double = 0.0,
    @DatabaseField
    val ccy: String? = null,
    @DatabaseField
    val optionType: String? = null,
    @DatabaseField
    val sortOrder: Int = 0
) {
    /**
     * minimumAmount is non-null and defaults to 0.0, so a row built without a source option still
     * carries a number.
     */
    constructor(paymentOption: PaymentOption) : this(
        id = paymentOption.id,
        panelKey = paymentOption.panelKey,
        optionName = paymentOption.optionName,
        minimumAmount = paymentOption.minimumAmount.amount,
        ccy = paymentOption.minimumAmount.ccy,
        optionType = paymentOption.optionType,
        sortOrder = paymentOption.sortOrder
    )

    companion object
}
