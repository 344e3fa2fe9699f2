/*
 * Carries out the view model's survey actions on the hosting screen, turning each one into
 * navigation, an activity start or finish, or an alert.
 */
package com.seldafen.requ.features.survey.initial

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.LocalNavController
import app.compose.finishIfNoBackStack
import app.logging2.ErrorDisplayUtils
import app.logging2.findActivity
import app.navigation.Destination
import com.seldafen.requ.features.home.HomeActivity
import com.seldafen.requ.features.notification.settings.NotificationSettingsNavigation

@Composable
fun InitialSurveyHostViewActionEffect(viewModel: InitialSurveyHostViewModel) {
    val context = LocalContext.current
    val activity = context.findActivity()
    val navController = LocalNavController.current
    viewModel.observeActions { action ->
        activity?.let {
            when (action) {
                InitialSurveyHostViewAction.GoBack -> navController.finishIfNoBackStack(it)
                InitialSurveyHostViewAction.Finish -> it.finish()
                is InitialSurveyHostViewAction.GoToNextQuestion -> Destination.InitialSurveyDestination.navigateWithArgs(navController, action.questionId)
                InitialSurveyHostViewAction.GoToNotificationSettings -> {
                    // The Onboarding origin tells the notification settings screen it was opened
                    // from this flow.
                    Destination.AppDestination.NotificationSettings.navigate(
                        navController, NotificationSettingsNavigation.Origin.Onboarding
                    )
                }
                InitialSurveyHostViewAction.GoToHome -> HomeActivity.start(it)
                is InitialSurveyHostViewAction.ShowAlert -> {
                    // The string resource is resolved to text through the activity before the
                    // alert shows it with the action's icon.
                    ErrorDisplayUtils.showAlert(it, ErrorDisplayUtils.getMessage(it, action.res), action.type)
                }
            }
        }
    }
}
