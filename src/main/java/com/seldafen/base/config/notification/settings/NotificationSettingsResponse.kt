/*
 * Deserializes settings JSON, reading the shortSurveys and longSurveys keys into the flag
 * properties; any key that is absent leaves its property null.
 */
package com.seldafen.base.config.notification.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationSettingsResponse(
    @SerialName("shortSurveys") val isShortSurveysEnabled: Boolean? = null,
    @SerialName("longSurveys") val isLongSurveysEnabled: Boolean? = null,
    val frequency: List<NotificationFrequencyResponse>? = null,
)
