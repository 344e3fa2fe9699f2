/*
 * Holds one deserialized frequency option; any field missing from the input stays null.
 */
package com.seldafen.base.config.notification.settings

import kotlinx.serialization.Serializable

@Serializable
data class NotificationFrequencyResponse(
    val title: String? = null,
    val value: Int? = null,
    val default: Boolean? = null,
)
