/*
 * Composable that collects the view model's actions and carries out each one against the
 * FragmentActivity found from the current context.
 */
package com.seldafen.requ.features.help.cases

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.LocalNavController
import app.compose.finishIfNoBackStack
import app.logging2.findFragmentActivity
import app.logging2.ErrorDisplayUtils

@Composable
fun RalreMexViewActionEffect(viewModel: RalreMexViewModel) {
    val context = LocalContext.current
    val activity = context.findFragmentActivity()
    val navController = LocalNavController.current

    viewModel.observeActions { action ->
        activity?.let {
            when (action) {
                is RalreMexViewAction.GoBack -> navController.finishIfNoBackStack(activity)
                is RalreMexViewAction.ShowAlert -> ErrorDisplayUtils.showAlert(
                    activity,
                    ErrorDisplayUtils.getMessage(activity, action.res),
                    action.type
                )
            }
        }
    }
}
