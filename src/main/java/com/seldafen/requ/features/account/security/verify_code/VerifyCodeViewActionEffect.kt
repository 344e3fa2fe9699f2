/*
 * Turns actions observed from the verify-code view model into side effects on the current screen.
 * It reads the focus manager, host activity and nav controller from composition locals, then
 * handles each action with them: focus through the passed FocusRequesters, back and resend through
 * the nav controller, home and survey by starting activities, and alerts by resolving a message
 * first.
 */
package com.seldafen.requ.features.account.security.verify_code

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import app.compose.finishIfNoBackStack
import app.compose.LocalNavController
import app.logging2.findActivity
import app.logging2.ErrorDisplayUtils.getMessage
import app.logging2.hideKeyboard
import app.logging2.ErrorDisplayUtils.showAlert
import app.navigation.Destination
import app.verifycode.FocusRequesters
import app.verifycode.VerifyCodeKind
import com.seldafen.requ.features.home.HomeActivity
import com.seldafen.requ.features.survey.initial.InitialSurveyHostActivity
import kotlinx.coroutines.delay

@Composable
internal fun VerifyCodeViewActionEffect(
    viewModel : VerifyCodeViewModel,
    state: FocusRequesters
) {
    val focusManager = LocalFocusManager.current
    val activity = LocalContext.current.findActivity()
    val navController = LocalNavController.current

    viewModel.observeActions { action ->
        activity ?: return@observeActions
        when (action) {
            is VerifyCodeViewAction.GoBack -> navController.finishIfNoBackStack(activity)
            is VerifyCodeViewAction.Focus -> state.focusField(action.field)
            is VerifyCodeViewAction.ClearFocus -> focusManager.clearFocus()
            is VerifyCodeViewAction.HideKeyboard -> hideKeyboard(activity)
            is VerifyCodeViewAction.GoToVerifyResend -> Destination.PhoneDestination.GalraLia.navigate(navController, action.phoneNumber)
            is VerifyCodeViewAction.GoToInitialSurvey -> InitialSurveyHostActivity.start(activity)
            is VerifyCodeViewAction.GoToHome -> HomeActivity.start(activity)
            is VerifyCodeViewAction.ShowAlert -> {
                // The string resource is resolved to text with the activity before the alert is
                // shown.
                val message = getMessage(activity, action.res)
                showAlert(activity, message, action.type)
            }
        }
    }
}

/**
 * Waits 25 ms before requesting focus, so the lambda passed to observeActions must be able to
 * suspend.
 */
private suspend fun FocusRequesters.focusField(field: VerifyCodeKind) {
    // Short delay before requesting focus
    delay(25)
    focusRequesterFor(field).requestFocus()
}
