/*
 * Subscribes a composable to the cashout view model's one-off actions and carries them out against
 * the host activity: alerts are shown with a resolved message and alert type, and going back is
 * handed to the navigation controller's finishIfNoBackStack.
 */
package com.seldafen.requ.features.cashout

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.LocalNavController
import app.compose.finishIfNoBackStack
import app.logging2.ErrorDisplayUtils
import app.logging2.findActivity

@Composable
fun CashoutViewActionEffect(viewModel: CashoutViewModel) {
    val context = LocalContext.current
    val activity = context.findActivity()
    val navController = LocalNavController.current
    viewModel.observeActions {
        // When the context wraps no activity, each action is dropped without effect, since both
        // branches need the activity.
        if (activity != null) {
            when (it) {
                is CashoutViewAction.ShowAlert -> {
                    ErrorDisplayUtils.showAlert(activity, ErrorDisplayUtils.getMessage(
                        activity, it.res), it.type)
                }

                is CashoutViewAction.GoBack -> navController.finishIfNoBackStack(activity)
            }
        }
    }
}
