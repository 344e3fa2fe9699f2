/*
 * Runs each GalraLiaViewAction the view model emits against the host Activity: GoBack calls
 * finishIfNoBackStack on the nav controller, and ShowAlert resolves the string resource to a
 * message and shows an alert with its icon type.
 */
package com.seldafen.requ.features.account.security.verify_code_resend

import app.logging2.findActivity
import app.logging2.ErrorDisplayUtils.getMessage
import app.logging2.ErrorDisplayUtils.showAlert
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.LocalNavController
import app.compose.finishIfNoBackStack

@Composable
fun GalraLiaViewActionEffect(
    viewModel: GalraLiaViewModel,
) {
    val activity = LocalContext.current.findActivity()
    val navController = LocalNavController.current

    viewModel.observeActions {
        // Without an Activity neither branch can run, so the action is dropped silently.
        if (activity == null) return@observeActions

        when (it) {
            is GalraLiaViewAction.GoBack -> {
                navController.finishIfNoBackStack(activity)
            }

            is GalraLiaViewAction.ShowAlert -> {
                showAlert(
                    activity,
                    getMessage(activity, it.res),
                    it.type,
                )
            }
        }
    }
}
