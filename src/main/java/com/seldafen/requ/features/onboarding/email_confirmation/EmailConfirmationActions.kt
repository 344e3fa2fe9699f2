/*
 * Subscribes to the email confirmation view model's one-off actions and turns each into an Android
 * side effect: going back to the login route, opening an email app, starting the account security,
 * initial survey or home activity, showing an alert, or scheduling a device sync. Every branch
 * needs the hosting activity found from the composition's context. When none is found, that branch
 * returns from the observer lambda and the action is dropped. A failure to open the email app is
 * passed back to the view model through onOpenEmailFailed.
 */
package com.seldafen.requ.features.onboarding.email_confirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import browser.CustomTabLauncher
import app.compose.LocalNavController
import app.compose.navigateToRoot
import app.logging2.ErrorDisplayUtils
import app.logging2.findActivity
import app.navigation.Destination
import com.seldafen.base.config.device.SyncDeviceWorker
import com.seldafen.requ.features.account.security.AccountSecurityActivity
import com.seldafen.requ.features.home.HomeActivity
import com.seldafen.requ.features.survey.initial.InitialSurveyHostActivity

@Composable
fun EmailConfirmationViewActionEffect(viewModel: EmailConfirmationViewModel) {
    val context = LocalContext.current
    // Can be null, so each branch below checks it before use.
    val activity = context.findActivity()
    val navController = LocalNavController.current
    viewModel.observeActions { action ->
        when (action) {
            is EmailConfirmationViewAction.GoBack -> {
                navController.navigateToRoot(activity ?: return@observeActions, Destination.AuthDestination.Login.route)
            }

            is EmailConfirmationViewAction.OpenEmailApp -> {
                // onOpenEmailFailed is handed over as the failure callback, so the view model
                // decides how to react when no email app opens.
                CustomTabLauncher(activity ?: return@observeActions)
                    .openEmailApp(viewModel::onOpenEmailFailed)
            }

            is EmailConfirmationViewAction.GoToAccountSecurity -> {
                AccountSecurityActivity.start(activity ?: return@observeActions, action.securityStatus)
            }

            is EmailConfirmationViewAction.GoToInitialSurvey -> {
                InitialSurveyHostActivity.start(activity ?: return@observeActions)
            }

            is EmailConfirmationViewAction.GoToHome -> {
                HomeActivity.start(activity ?: return@observeActions)
            }

            is EmailConfirmationViewAction.ShowAlert -> {
                // The elvis check in the first argument runs before the text argument, so
                // getMessage receives the non-null activity.
                ErrorDisplayUtils.showAlert(
                    activity ?: return@observeActions,
                    text = ErrorDisplayUtils.getMessage(activity, action.res),
                    type = action.type,
                )
            }

            is EmailConfirmationViewAction.SyncDevice -> {
                SyncDeviceWorker.schedule(activity ?: return@observeActions, true)
            }
        }
    }
}
