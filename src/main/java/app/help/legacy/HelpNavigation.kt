/*
 * Registers the help route in a navigation graph so that opening it shows the help screen
 * composable.
 */
package app.help.legacy

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.Destination

object HelpNavigation {
    fun addHelpDestination(builder: NavGraphBuilder) {
        builder.composable(
            route = Destination.AppDestination.Help.route,
            content = HelpScreenComposables.lambda1,
        )
    }
}
