/*
 * Registers the profiling fill-out destination in a navigation graph and reads its surveyId
 * argument back from a SavedStateHandle. The argument name and the lookup key must stay the same
 * string.
 */
package survey.profiling

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.Destination

object ProfilingNavigation {
    /**
     * Returns null when the entry holds no surveyId.
     */
    fun getSurveyId(savedStateHandle: SavedStateHandle): String? {
        return savedStateHandle["surveyId"]
    }

    fun registerRoute(builder: NavGraphBuilder) {
        builder.composable(
            route = Destination.AppDestination.SurveyFillOutProfiling.route,
            arguments = listOf(
                navArgument("surveyId") {
                    type = NavType.StringType
                }
            ),
            content = ProfilingScreenLambdas.lambda1
        )
    }
}
