/*
 * Carries out the entry point screen's one-shot actions from its view model. Each action delivered
 * through observeActions becomes a navigation, a custom tab or an alert, using the nav controller
 * and fragment activity read from the composition. Errors from opening the web page go back to the
 * view model's handleOpenWebError.
 */
package com.seldafen.requ.features.onboarding.entry_point

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import browser.CustomTabLauncher
import app.navigation.Destination
import app.compose.LocalNavController
import app.logging2.findFragmentActivity
import app.logging2.ErrorDisplayUtils.getMessage
import app.logging2.ErrorDisplayUtils.showAlert

@Composable
fun EntryPointViewViewActionEffect(viewModel: EntryPointViewModel) {
    val navController = LocalNavController.current
    val activity = LocalContext.current.findFragmentActivity()
    viewModel.observeActions {
        // Without a fragment activity the action is dropped, even the navigation cases that only
        // use the nav controller.
        if (activity == null) return@observeActions
        when (it) {
            is EntryPointAction.GoToLogin -> Destination.AuthDestination.Login.navigateWithArgs(navController)
            is EntryPointAction.OpenWeb -> CustomTabLauncher(activity)
                .launch(it.url, viewModel::handleOpenWebError)
            is EntryPointAction.GoToDocument ->
                Destination.AppDestination.ReadDocumentSheet.navigateWithArgs(navController, it.documentType.name)
            is EntryPointAction.ShowAlert -> {
                showAlert(activity, getMessage(activity, it.res), it.type)
            }
        }
    }
}
