/*
 * Closed set of one-off events for the notification settings screen, so a when over it can cover
 * every case without an else branch.
 */
package com.seldafen.requ.features.notification.settings

import app.compose.state.StatusIcon
import com.seldafen.base.app.StringResource

sealed class NotificationSettingsEvent {

    data object CloseAppEvent : NotificationSettingsEvent()

    data object GoBackEvent : NotificationSettingsEvent()

    data object GoToHomeEvent : NotificationSettingsEvent()

    /**
     * The only event that carries data: the alert's message and its status icon.
     */
    data class ShowAlertEvent(
        val message: StringResource,
        val statusIcon: StatusIcon
    ) : NotificationSettingsEvent()

    data object RequestNotificationPermissionEvent : NotificationSettingsEvent()
}
