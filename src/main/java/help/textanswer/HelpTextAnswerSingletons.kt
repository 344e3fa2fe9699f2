/*
 * Holds composable lambdas created once: the navigation destination's content, and a rendering of
 * the stateless answer layout with fixed sample data and a click handler that does nothing.
 */
package help.textanswer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.seldafen.base.user.help.HelpQuestionAnswer

internal object HelpTextAnswerSingletons {

    /**
     * Ignores the back-stack entry and shows the screen with its default view model.
     */
    val lambda1: @Composable() (AnimatedContentScope.(NavBackStackEntry) -> Unit) = @Composable { _ ->
        HelpTextAnswerScreen()
    }

    private object EmptyClickLambda {
        fun noOp() = Unit
    }

    /**
     * The sample state is remembered across recompositions; its empty ids are never read, since
     * the content only uses answer.
     */
    val lambda2: @Composable() (ColumnScope.() -> Unit) = @Composable {
        val state = remember {
            mutableStateOf(
                HelpTextAnswerViewState(
                    categoryId = "",
                    questionId = "",
                    answer = HelpQuestionAnswer(
                        id = "",
                        title = "What's happening?",
                        text = "I'm not sure",
                        language = "en",
                    ),
                ),
            )
        }
        HelpTextAnswerContent(state, EmptyClickLambda::noOp)
    }
}
