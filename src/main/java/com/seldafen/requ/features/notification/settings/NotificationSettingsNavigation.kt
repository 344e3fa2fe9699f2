/*
 * Registers the notification settings destination in a navigation graph and reads back the Origin
 * it was opened from, stored by name under the "origin" key.
 */
package com.seldafen.requ.features.notification.settings

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.Destination
import app.notification.settings.NotificationSettingsScreen

object NotificationSettingsNavigation {

    enum class Origin {
        Onboarding, HomeSurveys, HomeProfile
    }

    fun readOrigin(savedStateHandle: SavedStateHandle): Origin {
        // Throws if the argument is missing, or if it is not an exact Origin constant name, since
        // valueOf is case-sensitive.
        val origin = savedStateHandle.get<String>("origin")!!
        return Origin.valueOf(origin)
    }

    fun addToGraph(
        builder: NavGraphBuilder,
        canGoBack: Boolean,
    ) = builder.composable(Destination.AppDestination.NotificationSettings.route) {
        NotificationSettingsScreen(withScreenPaddings = canGoBack)
    }
}
