/*
 * Maps a gift option onto a row of the ORMLite table giftoptionmsg so it can be stored and read
 * back. The secondary constructor copies each GiftOption field across and splits its price into
 * the separate amt and ccy columns.
 */
package com.seldafen.base.payment.gift

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ta.GiftOption

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * ORMLite needs to create instances when it reads rows.
 */
@DatabaseTable(tableName = "giftoptionmsg")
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
    val sortOrder: Int = 0
) {
    /**
     * id is the table's id column, so a stored row is keyed by the source option's id.
     */
    constructor(giftOption: GiftOption) : this(
        id = giftOption.id,
        panelKey = giftOption.panelKey,
        optionId = giftOption.optionId,
        optionName = giftOption.optionName,
        imageUrl = giftOption.imageUrl,
        terms1 = giftOption.terms1,
        terms2 = giftOption.terms2,
        amt = giftOption.price.amount,
        ccy = giftOption.price.ccy,
        status = giftOption.status,
        sortOrder = giftOption.sortOrder
    )

    companion object
}
