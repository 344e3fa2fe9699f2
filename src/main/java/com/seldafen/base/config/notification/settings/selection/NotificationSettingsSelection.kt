/*
 * Holds survey notification choices; a null frequency means no frequency is set and is sent as
 * null.
 */
package com.seldafen.base.config.notification.settings.selection

import com.seldafen.base.config.notification.settings.NotificationFrequency

data class NotificationSettingsSelection(
    val isShortSurveysSelected: Boolean,
    val isLongSurveysSelected: Boolean,
    val frequency: NotificationFrequency?,
)
