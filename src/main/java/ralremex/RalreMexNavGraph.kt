package ralremex

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.Destination.AppDestination

object RalreMexNavGraph {

    fun addRalreMex(builder: NavGraphBuilder) {
        // Maps the HelpOpenCases route to RalreMexScreen through the shared content lambda.
        builder.composable(
            route = AppDestination.HelpOpenCases.route,
            content = RalreMexComposables.routeContentLambda,
        )
    }
}
