/*
 * HomeViewActionEffect collects the actions the home view model emits and carries each one out.
 * Going back and the messages sheet use the app-level controller, tab changes use the tab
 * controller, and the legacy wallet and help screens start activities directly. The host activity
 * and both controllers are read from composition locals during composition. The observer lambda
 * captures them, so every action uses the values from the latest composition.
 */
package com.seldafen.requ.features.home

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.LocalNavController as appNavControllerLocal
import app.compose.LocalBackStackEntry as backStackNavControllerLocal
import app.compose.finishIfNoBackStack
import app.compose.navigateIfNotCurrent
import app.compose.navigateToRoot
import app.logging2.findFragmentActivity
import app.navigation.Destination
import com.seldafen.requ.features.help.LegacyHelpActivity
import com.seldafen.requ.features.user_balance.UserBalanceActivity

@Composable
internal fun HomeViewActionEffect(
    viewModel: HomeViewModel
) {
    // The activity lookup can yield null, and the observer below checks for that before handling
    // any action.
    val activity = LocalContext.current.findFragmentActivity()
    val appNavController = appNavControllerLocal.current
    val tabNavController = backStackNavControllerLocal.current

    viewModel.observeActions { viewAction ->
        // Actions are ignored while no host activity is available
        if (activity == null) return@observeActions

        when (viewAction) {
            is HomeNavAction.GoBack -> {
                // Plain back goes to the app-level controller, not the tab controller, and the
                // activity is handed along with it.
                appNavController.finishIfNoBackStack(activity)
            }

            is HomeNavAction.GoBackTab -> {
                // Tab back passes the surveys tab route to navigateToRoot, so surveys serves as
                // the root that the tab stack returns to.
                tabNavController.navigateToRoot(
                    activity,
                    Destination.TabDestination.TabSurveys.route
                )
            }

            is HomeNavAction.GoToUserMessages -> {
                Destination.AppDestination.MessagesSheet.navigateWithArgs(appNavController)
            }

            is HomeNavAction.GoToSurveys -> {
                // The four tab actions differ only in the route that they pass to
                // navigateIfNotCurrent on the tab controller.
                tabNavController.navigateIfNotCurrent(Destination.TabDestination.TabSurveys.route)
            }

            is HomeNavAction.GoToWallet -> {
                tabNavController.navigateIfNotCurrent(Destination.TabDestination.TabWallet.route)
            }

            is HomeNavAction.GoToInvite -> {
                tabNavController.navigateIfNotCurrent(Destination.TabDestination.TabInvite.route)
            }

            is HomeNavAction.GoToProfile -> {
                tabNavController.navigateIfNotCurrent(Destination.TabDestination.TabProfile.route)
            }

            is HomeNavAction.GoToLegacyWallet -> {
                // The legacy wallet skips navigation and starts UserBalanceActivity with the
                // action's name and data.
                UserBalanceActivity.launch(activity, viewAction.actionName, viewAction.actionData)
            }

            is HomeNavAction.GoToLegacyHelp -> {
                // The profile tab is selected before the help activity starts, so that tab is the
                // one showing underneath it.
                tabNavController.navigateIfNotCurrent(Destination.TabDestination.TabProfile.route)
                val intent = Intent(activity, LegacyHelpActivity::class.java)
                    .setData(Uri.parse("https://dl.surveys.example/help/opencases"))
                activity.startActivity(intent)
            }
        }
    }
}
