/*
 * Request body for ConfigApi.setNotificationSettings: field names are mapped to shortSurveys,
 * longSurveys and frequency, and frequency travels as a plain Int or null.
 */
package com.seldafen.base.config.notification.settings.selection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationSettingsSelectionRequest(
    @SerialName("shortSurveys") val isShortSurveysSelected: Boolean,
    @SerialName("longSurveys") val isLongSurveysSelected: Boolean,
    @SerialName("frequency") val frequency: Int?,
)
