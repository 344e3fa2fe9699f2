/*
 * Turns a deserialized settings response into settings with no nulls, so a missing or null flag
 * becomes false, a missing frequency list becomes empty, and the initial selection comes from the
 * same response.
 */
package com.seldafen.base.config.notification.settings

import com.seldafen.base.config.notification.settings.selection.NotificationSettingsSelection

public data class NotificationSettings(
    public val isShortSurveysEnabled: Boolean,
    public val isLongSurveysEnabled: Boolean,
    public val frequencies: List<NotificationFrequency>,
    public val selection: NotificationSettingsSelection,
) {
    /**
     * If several entries are flagged default, the first one wins; if none is flagged or the list
     * is absent, the selected frequency is null.
     */
    internal constructor(
        response: NotificationSettingsResponse
    ) : this(
        isShortSurveysEnabled = response.isShortSurveysEnabled == true,
        isLongSurveysEnabled = response.isLongSurveysEnabled == true,
        frequencies = response.frequency
            ?.mapNotNull { f -> NotificationFrequency(f) }
            ?: emptyList(),
        // Both survey types start selected; the frequency flagged as default is preselected.
        selection = NotificationSettingsSelection(
            isShortSurveysSelected = true,
            isLongSurveysSelected = true,
            frequency = response.frequency?.firstOrNull { it.default == true }
                ?.let { f -> NotificationFrequency(f) }
        )
    )
}
