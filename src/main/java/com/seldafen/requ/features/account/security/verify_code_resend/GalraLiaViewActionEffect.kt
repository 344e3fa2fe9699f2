package com.seldafen.requ.features.account.security.verify_code_resend

import app.logging2.findActivity
import alert.resolveMessage
import app.logging2.ErrorDisplayUtils.showAlert
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.LocalNavController
import app.compose.finishIfNoBackStack

/**
 * Turns view-model actions into navigation and alerts for this screen.
 */
@Composable
fun GalraLiaViewActionEffect(
    viewModel: GalraLiaViewModel,
) {
    val activity = findActivity(LocalContext.current)
    val navController = LocalNavController.current

    viewModel.observeActions {
        // Both actions need an Activity, so without one the action is ignored.
        if (activity == null) return@observeActions

        when (it) {
            is GalraLiaViewAction.GoBack -> {
                finishIfNoBackStack(navController, activity)
            }

            is GalraLiaViewAction.ShowAlert -> {
                showAlert(
                    activity,
                    resolveMessage(activity, it.res),
                    it.type,
                )
            }
        }
    }
}
