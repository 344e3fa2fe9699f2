/*
 * Composable preview lambdas that draw the notification settings screen content in three fixed
 * states (loaded frequencies, loading and error), plus three lambdas that draw nothing. Each state
 * preview keeps a NotificationSettingsViewState with the Onboarding origin in remembered
 * MutableState. It then passes that state to the screen content with empty callbacks, so
 * interactions in a preview change nothing.
 */
package com.seldafen.requ.features.notification.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.seldafen.base.app.APError
import com.seldafen.base.app.StringResource
import com.seldafen.base.config.notification.settings.NotificationFrequency
import com.seldafen.base.config.notification.settings.NotificationSettings
import com.seldafen.base.config.notification.settings.selection.NotificationSettingsSelection
import app.notification.settings.NotificationSettingsScreenContent as showNotificationSettingsScreenContent

internal object NotificationSettingsLambdas {

    /**
     * The body is empty, so this emits no UI wherever it is placed.
     */
    val firstEmptyContent = @Composable {}

    val secondEmptyContent = @Composable {}

    val thirdEmptyContent = @Composable {}

    // Onboarding state with both frequencies loaded and the first one selected
    val frequenciesPreview = @Composable {
        val frequencies = listOf(
            NotificationFrequency(
                StringResource.Text("As many as possible"),
                NotificationFrequency.Type.Unlimited.value,
                true,
            ),
            NotificationFrequency(
                StringResource.Text("~ 2 per week"),
                NotificationFrequency.Type.TwoPerWeek.value,
                false,
            ),
        )
        // The selection points at the first frequency, the one built with true as its third
        // argument, so the two stay consistent.
        val selection = NotificationSettingsSelection(true, false, frequencies.first())
        // Only settings.frequencies is read below; the rest of settings goes unused.
        val settings = NotificationSettings(true, false, frequencies, selection)
        // remember keeps one MutableState across recompositions, so the preview state is built
        // once and not reset on each redraw.
        val state = remember {
            mutableStateOf(
                NotificationSettingsViewState(
                    NotificationSettingsNavigation.Origin.Onboarding,
                    false,
                    shortSurveysEnabled = true,
                    longSurveysEnabled = true,
                    notificationFrequencies = settings.frequencies,
                    selection = selection,
                )
            )
        }
        // Five empty lambdas make every screen callback a no-op.
        showNotificationSettingsScreenContent(false, state, {}, {}, {}, {}, {})
    }

    val loadingPreview = @Composable {
        val state = remember {
            val origin = NotificationSettingsNavigation.Origin.Onboarding
            // The two trues fill the second and third constructor parameters by position; all
            // later parameters keep their defaults.
            mutableStateOf(NotificationSettingsViewState(origin, true, true))
        }
        showNotificationSettingsScreenContent(false, state, {}, {}, {}, {}, {})
    }

    val errorPreview = @Composable {
        val state = remember {
            // Only origin and error are set; every other field keeps its default.
            mutableStateOf(
                NotificationSettingsViewState(
                    NotificationSettingsNavigation.Origin.Onboarding,
                    error = APError.SomethingWentWrong,
                )
            )
        }
        showNotificationSettingsScreenContent(false, state, {}, {}, {}, {}, {})
    }
}
