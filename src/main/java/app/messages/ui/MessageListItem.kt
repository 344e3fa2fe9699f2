package app.messages.ui

import androidx.annotation.StringRes

/** A row of the messages list: a section header or a message. */
sealed interface MessageListItem {
    val id: String?

    data class Header(override val id: String?, @StringRes val textId: Int) : MessageListItem

    /** [isUser] marks a message addressed to this user (it names a target), drawn with an outline. */
    data class Message(
        override val id: String?,
        val label: String,
        val text: String,
        val isUser: Boolean,
    ) : MessageListItem
}
