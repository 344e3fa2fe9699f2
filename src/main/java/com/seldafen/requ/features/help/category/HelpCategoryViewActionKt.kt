/*
 * Carries out each action emitted by HelpCategoryViewModel against the current activity and
 * navigation controller. Navigation goes through the nav controller, and alerts go through the
 * shared error display helpers with the resolved string.
 */
package com.seldafen.requ.features.help.category

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.LocalNavController
import app.compose.finishIfNoBackStack
import app.logging2.findActivity
import app.logging2.ErrorDisplayUtils.getMessage as resolveText
import app.logging2.ErrorDisplayUtils.showAlert
import app.navigation.Destination

@Composable
public fun HelpCategoryViewActionEffect(viewModel: HelpCategoryViewModel) {
    val context = LocalContext.current.findActivity()
    val navController = LocalNavController.current

    viewModel.observeActions { action ->
        if (context == null) return@observeActions

        when (action) {
            is HelpCategoryViewAction.GoBack -> {
                navController.finishIfNoBackStack(context)
            }
            is HelpCategoryViewAction.GoToTextAnswer -> {
                // Only the question id is passed on as a navigation argument, together with the
                // category id.
                Destination.AppDestination.HelpTextAnswer.navigateWithArgs(navController, action.categoryId, action.question.id)
            }
            is HelpCategoryViewAction.GoToSelectSurvey -> {
                Destination.AppDestination.HelpSelectSurvey.navigateWithArgs(navController)
            }
            is HelpCategoryViewAction.ShowAlert -> showAlert(context, resolveText(context, action.res), action.type)
        }
    }
}
