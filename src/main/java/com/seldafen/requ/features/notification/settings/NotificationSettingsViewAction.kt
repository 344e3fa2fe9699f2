/*
 * Turns one-shot events from the notification settings view model into activity-level effects:
 * going back, closing, opening home, asking for notification permission and showing alerts. The
 * permission launcher's result goes back to the view model through
 * onNotificationPermissionRequestResult. While the context resolves to no activity, every event is
 * dropped.
 */
package com.seldafen.requ.features.notification.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.seldafen.base.app.permission.PermissionState
import com.seldafen.requ.features.home.HomeActivity
import app.compose.LocalNavController
import app.compose.finishIfNoBackStack
import app.navigation.PermissionRequestLauncher
import app.logging2.ErrorDisplayUtils
import app.logging2.findActivity

@Composable
internal fun NotificationSettingsViewActionEffect(viewModel: NotificationSettingsViewModel) {
    // The launcher is created before events are observed, so a RequestNotificationPermissionEvent
    // always has a launcher ready.
    val permissionRequestLauncher = PermissionRequestLauncher { granted ->
        viewModel.onNotificationPermissionRequestResult(granted)
    }
    val context = LocalContext.current
    val activity = context.findActivity()
    val navController = LocalNavController.current
    viewModel.observeActions(
        onAction = { action ->
            if (activity != null) {
                // Event types not listed here fall to the else branch and do nothing.
                when (action) {
                    is NotificationSettingsEvent.GoBackEvent -> navController.finishIfNoBackStack(activity)
                    is NotificationSettingsEvent.CloseAppEvent -> activity.finish()
                    is NotificationSettingsEvent.GoToHomeEvent -> HomeActivity.start(activity)
                    is NotificationSettingsEvent.RequestNotificationPermissionEvent -> permissionRequestLauncher.launch(
                        PermissionState.Type.Notification.reference
                    )

                    is NotificationSettingsEvent.ShowAlertEvent -> ErrorDisplayUtils.showAlert(
                        activity,
                        ErrorDisplayUtils.getMessage(activity, action.message),
                        action.statusIcon,
                    )

                    else -> Unit
                }
            }
        }
    )
}
