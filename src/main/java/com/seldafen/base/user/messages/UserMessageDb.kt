/*
 * ORMLite row for a user message in table usermessagemsg, keyed by id. The secondary constructor
 * copies a UserMessage field by field, and isRead becomes read.
 */
package com.seldafen.base.user.messages

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Column names default to field names, and UserMessageDatabase queries "read" by string, so
 * renaming that field breaks those queries.
 */
@DatabaseTable(tableName = UserMessageDb.TABLE_NAME)
data class UserMessageDb(
    @DatabaseField(id = true) val id: Long? = null,
    @DatabaseField val msgTitle: String? = null,
    @DatabaseField val msgText: String? = null,
    @DatabaseField val target: String? = null,
    @DatabaseField val timestamp: String? = null,
    @DatabaseField val expiryDate: String? = null,
    @DatabaseField val read: Boolean = false,
) {
    companion object {
        const val TABLE_NAME = "usermessagemsg"
    }

    constructor(userMessage: UserMessage) : this(
        id = userMessage.id,
        msgTitle = userMessage.title,
        msgText = userMessage.text,
        target = userMessage.target,
        timestamp = userMessage.timestamp,
        expiryDate = userMessage.expiryDate,
        read = userMessage.isRead,
    )
}
