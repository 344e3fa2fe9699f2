/*
 * Builds the frequency model from a response. It returns null when the value or title is missing
 * or the title is blank, and a missing default becomes false.
 */
@file:JvmName("NotificationFrequencyKt")

package com.seldafen.base.config.notification.settings

import com.seldafen.base.app.toStringResource

fun NotificationFrequency(response: NotificationFrequencyResponse): NotificationFrequency? {
    val value = response.value
    val title = response.title?.toStringResource()
    return if (value != null && title != null && !title.isBlank()) {
        NotificationFrequency(
            title = title,
            value = value,
            default = response.default ?: false,
        )
    } else {
        null
    }
}
