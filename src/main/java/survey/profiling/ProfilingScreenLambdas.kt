/*
 * Holds the composable bodies for the profiling screen. One is the navigation destination, which
 * ignores its back-stack entry. The other draws the content from a fixed mock state, with no view
 * model.
 */
package survey.profiling

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.seldafen.base.legacy_survey.LegacySurveyMocks

object ProfilingScreenLambdas {
    // Navigation destination content
    val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SurveyFillOutProfilingScreens.SurveyFillOutProfilingScreen()
    }

    // Preview content, shows the first mocked profile survey
    val lambda2: @Composable ColumnScope.() -> Unit = {
        val surveyId = LegacySurveyMocks.INSTANCE.defaultSurveys.firstOrNull { it.source == "PROFILE" }!!
        val state = remember { mutableStateOf(SurveyFillOutProfilingViewState(survey = surveyId)) }
        SurveyFillOutProfilingScreens.renderContentWithState(state)
    }
}
