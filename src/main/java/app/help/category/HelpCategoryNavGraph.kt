package app.help.category

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.Destination

object HelpCategoryNavGraph {

    /** Maps the HelpCategory route to HelpCategoryScreen; its argument is read by HelpCategoryArgs. */
    fun addHelpCategory(builder: NavGraphBuilder) {
        builder.composable(
            route = Destination.AppDestination.HelpCategory.route,
            arguments = listOf(navArgument("category") { type = NavType.StringType }),
        ) {
            HelpCategoryScreen()
        }
    }
}
