/*
 * Exercises Destination navigation against a real NavHostController. A navigate call made before
 * any graph is set leaves no back stack entry. Once the graph exists, each destination's navigate
 * fills its route placeholders, so the new entry's arguments carry the values. The settings origin
 * is then read back through a SavedStateHandle built from that entry's argument.
 */
package app.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.seldafen.base.account.phone.PhoneNumber
import com.seldafen.requ.features.notification.settings.NotificationSettingsNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DestinationTest {

    @Test fun navigatorFillsTheRoutePlaceholdersAndNavigates() {
        val navController = NavHostController(RuntimeEnvironment.getApplication())
        // The composable() destinations in the graph below need a ComposeNavigator registered on
        // the controller.
        navController.navigatorProvider.addNavigator(ComposeNavigator())
        val settings = Destination.AppDestination.NotificationSettings

        // Before the graph is set there is no current entry, and the navigation is dropped.
        settings.navigate(navController, NotificationSettingsNavigation.Origin.HomeProfile)
        assertNull(navController.currentBackStackEntry)

        // The graph holds only the start tab, the code check and the notification settings entries
        // that this test navigates between.
        navController.graph = navController.createGraph(startDestination = Destination.TabDestination.Host.route) {
            composable(Destination.TabDestination.Host.route) {}
            composable(Destination.PhoneDestination.VerifyCode.route) {}
            NotificationSettingsNavigation.addToGraph(this, canGoBack = true)
        }
        // The country ("+49", "DE") and the number "151" are split into three string arguments:
        // phoneCode "+49", phoneNumber "151" and countryCode "DE".
        Destination.PhoneDestination.VerifyCode.navigate(navController, PhoneNumber(PhoneNumber.Country("+49", "DE"), "151"))
        val verifyCode = navController.currentBackStackEntry!!
        assertEquals(Destination.PhoneDestination.VerifyCode.route, verifyCode.destination.route)
        assertEquals(
            listOf("+49", "151", "DE"),
            listOf("phoneCode", "phoneNumber", "countryCode").map { verifyCode.arguments?.getString(it) },
        )

        settings.navigate(navController, NotificationSettingsNavigation.Origin.HomeProfile)
        val entry = navController.currentBackStackEntry!!
        assertEquals(settings.route, entry.destination.route)
        // Only the "origin" argument string is copied into the handle, which is the same shape of
        // input NotificationSettingsViewModel is given in NotificationSettingsTest.
        val savedState = SavedStateHandle(mapOf("origin" to entry.arguments?.getString("origin")))
        assertEquals(NotificationSettingsNavigation.Origin.HomeProfile, NotificationSettingsNavigation.readOrigin(savedState))
    }
}
