/*
 * ORMLite table row for a gift option. The secondary constructor flattens a GiftOption into this
 * form, storing its cash as separate amt and ccy columns.
 */
package com.seldafen.base.user.payment.gift

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * ORMLite needs to build rows from query results.
 */
@DatabaseTable(tableName = GiftOptionDb.TABLE_NAME)
data class GiftOptionDb(
    @DatabaseField(id = true)
    val id: Long? = null,
    @DatabaseField
    val panelKey: String? = null,
    @DatabaseField
    val optionId: String? = null,
    @DatabaseField
    val optionName: String? = null,
    @DatabaseField
    val imageUrl: String? = null,
    @DatabaseField
    val terms1: String? = null,
    @DatabaseField
    val terms2: String? = null,
    @DatabaseField
    val amt: Double? = null,
    @DatabaseField
    val ccy: String? = null,
    @DatabaseField
    val status: String? = null,
    @DatabaseField
    val sortOrder: Int = 0,
) {

    /**
     * Copies each field across. orderNo becomes sortOrder, and cash is split into amount and
     * currencyCode, so rebuilding it needs both columns.
     */
    constructor(giftOption: GiftOption) : this(
        id = giftOption.id,
        panelKey = giftOption.panelKey,
        optionId = giftOption.optionId,
        optionName = giftOption.optionName,
        imageUrl = giftOption.imageUrl,
        terms1 = giftOption.terms1,
        terms2 = giftOption.terms2,
        sortOrder = giftOption.orderNo,
        amt = giftOption.cash.amount,
        ccy = giftOption.cash.currencyCode,
        status = giftOption.status
    )

    companion object {
        // Name used by @DatabaseTable; changing it points the DAO at a different table than the
        // one holding existing rows.
        const val TABLE_NAME = "giftoptionmsg"
    }
}
