/*
 * Defines the one-off actions the survey-selection view model sends and a composable that carries
 * them out against the current activity and navigation controller. GoBack goes to
 * navController.finishIfNoBackStack; ShowAlert turns its string resource into text and shows it
 * with its status icon.
 */
package com.seldafen.requ.features.help.select_survey

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.LocalNavController
import app.compose.finishIfNoBackStack
import app.compose.state.StatusIcon
import app.logging2.ErrorDisplayUtils
import app.logging2.findActivity
import com.seldafen.base.app.StringResource
import com.seldafen.requ.features.help.select_survey.HelpSelectSurveyViewAction.GoBack
import com.seldafen.requ.features.help.select_survey.HelpSelectSurveyViewAction.ShowAlert

sealed interface HelpSelectSurveyViewAction {

    data object GoBack : HelpSelectSurveyViewAction

    data class ShowAlert(
        val res: StringResource,
        val type: StatusIcon,
    ) : HelpSelectSurveyViewAction
}

@Composable
fun HelpSelectSurveyViewActionEffect(
    viewModel: HelpSelectSurveyViewModel,
) {
    // If the context holds no activity, this is null and the let below drops every action without
    // handling it.
    val activity = LocalContext.current.findActivity()
    val navController = LocalNavController.current

    viewModel.observeActions { action ->
        activity?.let {
            // Because the interface is sealed, each new action type needs a branch here.
            when (action) {
                is GoBack -> navController.finishIfNoBackStack(activity)
                is ShowAlert ->
                    ErrorDisplayUtils.showAlert(
                        activity = activity,
                        text = ErrorDisplayUtils.getMessage(activity, action.res),
                        type = action.type,
                    )
            }
        }
    }
}
