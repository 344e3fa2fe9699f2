/*
 * Splits messages by their read flag, keeping their order within each group. Each group becomes a
 * header followed by its message rows, and an empty group gets no header at all.
 */
package app.messages.ui

import com.seldafen.base.user.messages.UserMessage
import com.seldafen.requ.R

/** Turns stored messages into list rows: the unread ones under a "new" header, then the read ones. */
object MessageItemsMapper {
    fun toItems(messages: List<UserMessage>): List<MessageListItem> {
        // Example: [read A, unread B, unread C] becomes header_new, B, C, header_earlier, A.
        val (unread, read) = messages.partition { !it.isRead }
        return section("header_new", R.string.messages_header_new, unread) +
            section("header_earlier", R.string.messages_header_earlier, read)
    }

    private fun section(id: String, textId: Int, messages: List<UserMessage>): List<MessageListItem> =
        if (messages.isEmpty()) emptyList()
        else listOf(MessageListItem.Header(id, textId)) + messages.map {
            // Null titles and texts become empty strings, and a message with a null or empty
            // target is not marked isUser.
            MessageListItem.Message(
                id = it.id?.toString(),
                label = it.title.orEmpty(),
                text = it.text.orEmpty(),
                isUser = !it.target.isNullOrEmpty(),
            )
        }
}
