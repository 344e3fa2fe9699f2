/*
 * Runs the view model's dispatched actions from inside composition against the hosting fragment
 * activity. An alert's string resource is first turned into a message with that activity, then
 * shown with the action's icon. GoBack is handed to the current nav controller together with the
 * activity.
 */
package com.seldafen.requ.features.home.wallet.more_transactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.finishIfNoBackStack
import app.compose.LocalNavController
import app.logging2.ErrorDisplayUtils
import app.logging2.findFragmentActivity

@Composable
fun MoreTransactionsViewActionEffect(viewModel: MoreTransactionsViewModel) {
    val context = LocalContext.current
    val activity = context.findFragmentActivity()
    val navController = LocalNavController.current

    viewModel.observeActions { action ->
        if (activity != null) {
            when (action) {
                is MoreTransactionsViewAction.ShowAlert ->
                    ErrorDisplayUtils.showAlert(
                        activity,
                        ErrorDisplayUtils.getMessage(activity, action.res),
                        action.type
                    )

                is MoreTransactionsViewAction.GoBack -> navController.finishIfNoBackStack(activity)
            }
        }
    }
}
