/*
 * Registers the help text-answer destination with two required string arguments, category and
 * question, and reads those same two keys back from a SavedStateHandle as a pair.
 */
package help.textanswer

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.Destination.AppDestination

object HelpTextAnswerNavigation {

    /**
     * The result is ordered (category, question); a missing key throws NullPointerException
     * through the non-null assertion.
     */
    fun getCategoryAndQuestion(savedStateHandle: SavedStateHandle): Pair<String, String> {
        val categoryId: String = savedStateHandle.get<String>("category")!!
        val questionId: String = savedStateHandle.get<String>("question")!!
        return Pair(categoryId, questionId)
    }

    fun addRoute(builder: NavGraphBuilder) {
        // The argument names here must stay identical to the keys read in getCategoryAndQuestion.
        builder.composable(
            route = AppDestination.HelpTextAnswer.route,
            arguments = listOf(
                navArgument("category") {
                    type = NavType.StringType
                },
                navArgument("question") {
                    type = NavType.StringType
                },
            ),
            content = HelpTextAnswerSingletons.lambda1,
        )
    }
}
