/*
 * Turns view model actions into Android UI for the security-not-supported screen. It reads the
 * context, its activity and the NavController from composition locals, then uses observeActions to
 * dispatch each action. In-app routes go to the NavController, home and survey start separate
 * activities, errors show an alert, and GoBack finishes the activity.
 */
package com.seldafen.requ.features.account.security.not_supported

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import app.compose.LocalNavController
import app.compose.state.StatusIcon
import app.logging2.findActivity
import app.logging2.ErrorDisplayUtils.getMessage
import app.logging2.ErrorDisplayUtils.showAlert
import app.navigation.Destination
import app.security.notsupported.SecurityNotSupportedNavigation

import com.seldafen.requ.features.home.HomeActivity
import com.seldafen.requ.features.survey.initial.InitialSurveyHostActivity

@Composable
fun SecurityNotSupportedViewActionEffect(viewModel: SecurityNotSupportedViewModel) {
    val context = LocalContext.current
    val activity = context.findActivity()
    val navigator = LocalNavController.current

    viewModel.observeActions { action ->
        activity?.apply {
            when (action) {
                is SecurityNotSupportedViewAction.GoToPhoneNumberConfirmation -> {
                    Destination.PhoneDestination.PhoneNumberConfirmation.navigateWithArgs(
                        navigator,
                        action.countryCode
                    )
                }

                is SecurityNotSupportedViewAction.GoToSecurityNotSupported -> {
                    SecurityNotSupportedNavigation.navigateToNotSupportedRoute(
                        navController = navigator,
                        type = action.type
                    )
                }

                is SecurityNotSupportedViewAction.GoToInitialSurvey -> {
                    // This branch does not finish the current activity.
                    InitialSurveyHostActivity.start(activity)
                }

                is SecurityNotSupportedViewAction.GoToHome -> {
                    HomeActivity.start(activity)
                }

                is SecurityNotSupportedViewAction.ShowError -> {
                    // The StringResource is resolved to text against the activity before display,
                    // and the icon is always the error icon.
                    showAlert(
                        activity,
                        getMessage(activity, action.errorRes),
                        StatusIcon.Error,
                    )
                }

                is SecurityNotSupportedViewAction.GoBack -> {
                    // finish comes from the apply receiver, so this closes the whole activity
                    // rather than popping a navigation destination.
                    finish()
                }
            }
        }
    }
}
