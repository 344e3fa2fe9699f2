/*
 * Turns phone number confirmation view model actions into Android UI. The context, activity, soft
 * keyboard controller and NavController come from composition locals, and observeActions then
 * dispatches each action. An action becomes an alert, keyboard hiding, a NavController route to
 * code verification, or a new activity for the survey or home. No branch finishes the activity.
 */
package com.seldafen.requ.features.account.security.phone_number

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

import app.compose.LocalNavController
import app.logging2.findActivity
import app.logging2.ErrorDisplayUtils.getMessage
import app.logging2.ErrorDisplayUtils.showAlert
import app.navigation.Destination

import com.seldafen.requ.features.home.HomeActivity
import com.seldafen.requ.features.survey.initial.InitialSurveyHostActivity

@Composable
fun PhoneNumberConfirmationViewActionEffect(viewModel: PhoneNumberConfirmationViewModel) {
    val context = LocalContext.current
    val activity = context.findActivity()
    val keyboardController = LocalSoftwareKeyboardController.current
    val navigator = LocalNavController.current

    viewModel.observeActions { action ->
        activity?.apply {
            when (action) {
                is PhoneNumberConfirmationViewAction.ShowAlert -> {
                    showAlert(
                        activity,
                        getMessage(activity, action.res),
                        action.type,
                    )
                }

                is PhoneNumberConfirmationViewAction.HideKeyboard -> {
                    // The controller is nullable when none is provided, and in that case hiding
                    // does nothing.
                    keyboardController?.hide()
                }

                is PhoneNumberConfirmationViewAction.GoToVerifyCode -> {
                    // The PhoneNumber object itself is handed to the destination, not a string
                    // form of it.
                    Destination.PhoneDestination.VerifyCode.navigate(
                        navigator,
                        action.phoneNumber
                    )
                }

                is PhoneNumberConfirmationViewAction.GoToInitialSurvey -> {
                    InitialSurveyHostActivity.start(activity)
                }

                is PhoneNumberConfirmationViewAction.GoToHome -> {
                    HomeActivity.start(activity)
                }
            }
        }
    }
}
