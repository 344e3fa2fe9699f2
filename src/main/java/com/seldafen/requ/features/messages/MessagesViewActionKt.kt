/*
 * Carries out the messages screen's one-shot commands. It observes the view model's actions and
 * uses the fragment activity and navigation controller taken from composition locals. An alert
 * action has its text resolved and is then shown, and a back action goes to navigation.
 */
package com.seldafen.requ.features.messages

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.LocalNavController
import app.compose.finishIfNoBackStack
import app.logging2.findFragmentActivity
import app.logging2.ErrorDisplayUtils.getMessage as resolveText
import app.logging2.ErrorDisplayUtils.showAlert as showError

@Composable
fun MessagesViewActionEffect(viewModel: MessagesViewModel) {
    val activity = LocalContext.current.findFragmentActivity()
    val navController = LocalNavController.current
    viewModel.observeActions { action ->
        activity ?: return@observeActions
        when (action) {
            is MessagesViewAction.ShowAlert -> {
                val msg = resolveText(activity, action.res)
                showError(activity, msg, action.type)
            }

            MessagesViewAction.GoBack -> navController.finishIfNoBackStack(activity)
        }
    }
}
