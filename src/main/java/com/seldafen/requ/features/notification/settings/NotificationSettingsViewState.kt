/*
 * Holds the UI state of the notification settings screen. Its defaults describe the loading phase
 * before data arrives, with both survey kinds enabled and selected and no frequency chosen. The
 * getters derive combined flags from error and isLoading.
 */
package com.seldafen.requ.features.notification.settings

import com.seldafen.base.app.APError
import com.seldafen.base.app.StringResource
import com.seldafen.base.config.notification.settings.NotificationFrequency
import com.seldafen.base.config.notification.settings.selection.NotificationSettingsSelection

data class NotificationSettingsViewState(
    val origin: NotificationSettingsNavigation.Origin,
    val isLoading: Boolean = true,
    val isSendingResponse: Boolean = false,
    val shortSurveysEnabled: Boolean = true,
    val longSurveysEnabled: Boolean = true,
    val notificationFrequencies: List<NotificationFrequency> = List(4) {
        NotificationFrequency(
            title = StringResource.Text(""),
            value = it,
            default = false
        )
    },
    val selection: NotificationSettingsSelection = NotificationSettingsSelection(
        isShortSurveysSelected = true,
        isLongSurveysSelected = true,
        frequency = null
    ),
    val error: APError? = null,
    val notificationPermissionAsked: Boolean = false,
) {

    val isNoError get() = error == null
    // Stays true during loading even when both survey kinds are off.
    val isAnySurveyOrLoading get() = shortSurveysEnabled || longSurveysEnabled || isLoading
    val isNoErrorNotLoading get() = isNoError && !isLoading
    // True only when an error exists while loading is still set.
    val isLoadingWithError get() = error != null && isLoading
}
