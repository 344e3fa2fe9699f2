/*
 * Maps a Charity to a row of the charity table with id, name and priority columns.
 */
package com.seldafen.base.charity

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = CharityDb.TABLE_NAME)
data class CharityDb(
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    val id: Long? = null,

    @DatabaseField
    val CharityName: String? = null,

    @DatabaseField
    val priority: Int = 0,
) {
    /**
     * Keeps the Charity's id and stores orderNo as priority, the column that CharityDatabase.get
     * sorts by.
     */
    constructor(charity: Charity) : this(
        id = charity.id,
        CharityName = charity.name,
        priority = charity.orderNo
    )

    companion object {
        const val TABLE_NAME = "charity"
    }
}
