/*
 * Reacts to one-off actions from the profiling view model. Only GoBack has an effect, and any
 * other action is ignored.
 */
package survey.profiling

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.LocalNavController
import app.compose.finishIfNoBackStack
import app.logging2.findActivity
import com.seldafen.requ.features.home.surveys.fill_out.FillOutSurveyAction
import com.seldafen.requ.features.home.surveys.fill_out.SurveyFillOutProfilingViewModel

object SurveyFillOutProfilingEffects {
    @Composable
    fun SurveyFillOutProfilingViewActionEffect(viewModel: SurveyFillOutProfilingViewModel) {
        // findActivity can yield null, and then GoBack does nothing.
        val activity = LocalContext.current.findActivity()
        val coordinator = LocalNavController.current
        // The activity and nav controller are read here in composition, so the callback uses these
        // captured values.
        viewModel.observeActions { action ->
            when (action) {
                is FillOutSurveyAction.GoBack -> activity?.let { coordinator.finishIfNoBackStack(it) }
                else -> Unit
            }
        }
    }
}
