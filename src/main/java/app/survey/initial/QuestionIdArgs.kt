/*
 * Registers the initial-survey route with one optional string argument, `questionId`, which shows
 * the question screen. It also reads that argument back from a `SavedStateHandle`.
 */
package app.survey.initial

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.Destination.InitialSurveyDestination

internal object QuestionIdArgs {
    private val route = InitialSurveyDestination.route

    fun readQuestionId(savedStateHandle: SavedStateHandle): String {
        // If the key is missing or holds null, this returns an empty string rather than null.
        return savedStateHandle.get<String>("questionId") ?: ""
    }

    fun addQuestionIdArgument(builder: NavGraphBuilder, defaultQuestionId: String?) {
        builder.composable(
            route = route,
            arguments = listOf(
                navArgument("questionId") {
                    type = NavType.StringType
                    // A default is set only when one is given. Otherwise the argument has no
                    // default value.
                    defaultQuestionId?.let { defaultValue = it }
                },
            ),
        ) {
            InitialSurveyQuestionScreen()
        }
    }
}
