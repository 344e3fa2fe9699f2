/*
 * Turns each action emitted by the view model into a UI effect, using the hosting activity and the
 * navigation controller read from composition locals.
 */
package com.seldafen.requ.features.help.text_answer

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.LocalNavController
import app.compose.finishIfNoBackStack
import app.logging2.findActivity
import app.logging2.ErrorDisplayUtils.getMessage
import app.logging2.ErrorDisplayUtils.showAlert

@Composable
internal fun HelpTextAnswerViewActionEffect(viewModel: HelpTextAnswerViewModel) {
    val activity = LocalContext.current.findActivity()
    val navController = LocalNavController.current
    // If the context yields no activity, every action is dropped with no effect.
    viewModel.observeActions { action ->
        activity ?: return@observeActions

        when (action) {
            HelpTextAnswerViewAction.GoBack -> {
                navController.finishIfNoBackStack(activity)
            }

            is HelpTextAnswerViewAction.ShowAlert -> {
                // The alert text is resolved from the string resource through the activity, then
                // shown with the action's icon type.
                showAlert(activity, getMessage(activity, action.res), action.type)
            }
        }
    }
}
