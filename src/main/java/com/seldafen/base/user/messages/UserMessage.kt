/*
 * Domain message built either from a network item or from a database row, while UserMessageList
 * maps a response's messages and treats a null list as empty.
 */
package com.seldafen.base.user.messages

/**
 * A message from the backend, with the read flag kept on the device.
 */
data class UserMessage(
    val id: Long?,
    val title: String?,
    val text: String?,
    val target: String?,
    val timestamp: String?,
    val expiryDate: String?,
    val isRead: Boolean = false,
) {
    /**
     * isRead keeps its default false here, and UserMessageDatabase.update restores the stored flag
     * for ids already read. Only the database constructor reads it.
     */
    constructor(item: UserMessagesResponse.MessageItem) : this(
        id = item.id,
        title = item.msgTitle,
        text = item.msgText,
        target = item.target,
        timestamp = item.timestamp,
        expiryDate = item.expiryDate,
    )

    constructor(databaseItem: UserMessageDb) : this(
        id = databaseItem.id,
        title = databaseItem.msgTitle,
        text = databaseItem.msgText,
        target = databaseItem.target,
        timestamp = databaseItem.timestamp,
        expiryDate = databaseItem.expiryDate,
        isRead = databaseItem.read,
    )
}

fun UserMessageList(response: UserMessagesResponse): List<UserMessage> =
    response.messages.orEmpty().map { UserMessage(it) }
