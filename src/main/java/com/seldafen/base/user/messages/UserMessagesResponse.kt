/*
 * Decodes a JSON payload whose "notifications" array becomes messages; every field defaults to
 * null, so missing keys decode without failing.
 */
package com.seldafen.base.user.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class UserMessagesResponse(
    @SerialName("notifications")
    val messages: List<MessageItem>? = null
) {
    /**
     * Dates and times stay raw strings, unparsed.
     */
    @Serializable
    public data class MessageItem(
        val id: Long? = null,
        val expiryDate: String? = null,
        val msgText: String? = null,
        val msgTitle: String? = null,
        val target: String? = null,
        val timestamp: String? = null
    )
}
