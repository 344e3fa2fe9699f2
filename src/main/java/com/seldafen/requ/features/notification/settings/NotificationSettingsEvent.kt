package com.seldafen.requ.features.notification.settings

import app.compose.state.StatusIcon
import com.seldafen.base.app.StringResource

/**
 * Sealed, so a when over events must cover every subtype.
 */
sealed class NotificationSettingsEvent {

    data object CloseApp : NotificationSettingsEvent()

    data object GoBack : NotificationSettingsEvent()

    data object GoToHome : NotificationSettingsEvent()

    data class ShowAlert(
        val res: StringResource,
        val type: StatusIcon
    ) : NotificationSettingsEvent()

    data object RequestNotificationPermission : NotificationSettingsEvent()
}
