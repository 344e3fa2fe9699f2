/*
 * Registers the email confirmation screen in a navigation graph and reads its "email" argument
 * back from saved state. The key "email" declared in addDestination and the key read by readEmail
 * must stay the same for the value to reach the screen.
 */
package app.onboarding.emailconfirmation

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.Destination

object EmailConfirmationNavigation {
    fun readEmail(savedStateHandle: SavedStateHandle): String {
        // A missing or null argument gives an empty string instead of null.
        return savedStateHandle.get<String>("email") ?: ""
    }

    fun addDestination(builder: NavGraphBuilder, email: String?) {
        builder.composable(
            Destination.AuthDestination.EmailConfirmation.route,
            listOf(
                navArgument("email") {
                    type = NavType.StringType
                    // Only a known email becomes the argument's default value
                    email?.let { defaultValue = it }
                },
            ),
            content = EmailConfirmationSingletons.screenContent,
        )
    }
}
