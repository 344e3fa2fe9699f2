package app.help.category

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.Destination

/** The route of one help category; its "category" argument names the category. */
object HelpCategoryNavGraph {
    fun addHelpCategory(builder: NavGraphBuilder) {
        builder.composable(
            Destination.AppDestination.HelpCategory.route,
            arguments = listOf(navArgument("category") { type = NavType.StringType }),
        ) {
            HelpCategoryScreen()
        }
    }
}
