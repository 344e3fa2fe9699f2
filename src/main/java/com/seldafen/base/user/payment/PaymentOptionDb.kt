/*
 * Maps one payment option to an ORMLite table row, with id as the primary key. Every field has a
 * default, so Kotlin also generates the no-argument constructor ORMLite needs to build rows when
 * reading.
 */
package com.seldafen.base.user.payment

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = PaymentOptionDb.TABLE_NAME)
data class PaymentOptionDb(
    @DatabaseField(id = true) val id: Long? = null,
    @DatabaseField val panelKey: String? = null,
    @DatabaseField val optionName: String? = null,
    @DatabaseField val minimumAmount: Double = 0.0,
    @DatabaseField val ccy: String? = null,
    @DatabaseField val optionType: String? = null,
    @DatabaseField val sortOrder: Int = 0
) {

    companion object {
        const val TABLE_NAME = "paymentoptionmsg"
    }

    /**
     * Splits the Cash minimum into separate amount and currency columns. PaymentOption's database
     * constructor joins them back together.
     */
    constructor(paymentOption: PaymentOption): this(
        id = paymentOption.id,
        panelKey = paymentOption.panelKey,
        optionName = paymentOption.optionName,
        minimumAmount = paymentOption.minimumCash.amount,
        ccy = paymentOption.minimumCash.currencyCode,
        optionType = paymentOption.optionType,
        sortOrder = paymentOption.orderNo
    )
}
