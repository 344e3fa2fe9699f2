/*
 * Builds the profiling screen. The full screen obtains a view model, collects its view state,
 * sends system back presses to it and starts the action effect. It then draws the same content
 * that the state-driven entry point draws. That content is a white, full-width box with the survey
 * title centred.
 */
package survey.profiling

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppFonts
import com.seldafen.requ.features.home.surveys.fill_out.SurveyFillOutProfilingViewModel

object SurveyFillOutProfilingScreens {
    @Composable
    private fun SurveyFillOutProfilingContent(state: State<SurveyFillOutProfilingViewState>) {
        Box(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // A null survey or title shows as an empty label.
            Text(
                text = state.value.survey?.title.orEmpty(),
                style = AppFonts.heading,
            )
        }
    }

    @Composable
    fun SurveyFillOutProfilingScreen(viewModel: SurveyFillOutProfilingViewModel = hiltViewModel()) {
        val viewState = viewModel.viewState.collectAsState()
        // Back presses go to the view model instead of popping directly. Any exit happens through
        // a GoBack action handled by the effect.
        BackHandler(onBack = viewModel::onBackClick)

        SurveyFillOutProfilingEffects.SurveyFillOutProfilingViewActionEffect(viewModel)

        SurveyFillOutProfilingContent(viewState)
    }

    @Composable
    fun renderContentWithState(state: State<SurveyFillOutProfilingViewState>) {
        SurveyFillOutProfilingContent(state)
    }
}
