/*
 * Composable that registers a handler with the view model's observeActions and carries out each
 * help action using the hosting activity and the composition's nav controller. Back and open-cases
 * actions navigate, a category action navigates with the category id, and an alert action resolves
 * its text and shows it with a status icon. No action is performed while the context yields no
 * activity.
 */
package com.seldafen.requ.features.help

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.LocalNavController
import app.compose.finishIfNoBackStack
import app.navigation.Destination
import app.logging2.findActivity
import app.logging2.ErrorDisplayUtils.getMessage as resolveString
import app.logging2.ErrorDisplayUtils.showAlert

@Composable
fun HelpViewActionEffect(
    viewModel: HelpViewModel,
) {
    // Nullable: when the context wraps no activity, every branch below is skipped.
    val baseActivity = LocalContext.current.findActivity()
    val navController = LocalNavController.current

    viewModel.observeActions { action ->
        // Actions are ignored while no activity can be resolved from the context
        baseActivity?.let {

            when (action) {

                is HelpViewAction.GoBack -> {
                    navController.finishIfNoBackStack(it)
                }

                is HelpViewAction.ShowAlert -> {
                    // The resource is turned into a string against the activity before the alert
                    // is shown with the action's icon type.
                    showAlert(
                        it,
                        resolveString(it, action.res),
                        action.type
                    )
                }

                is HelpViewAction.GoToCategory -> {
                    // Only the category id is passed as the navigation argument, not the whole
                    // category.
                    Destination.AppDestination.HelpCategory
                        .navigateWithArgs(navController, action.helpCategory.id)
                }

                // The when has a branch for every HelpViewAction subtype, so a new subtype needs a
                // branch here.
                HelpViewAction.GoToCases -> {
                    Destination.AppDestination.HelpOpenCases
                        .navigateWithArgs(navController)
                }
            }
        }
    }
}
