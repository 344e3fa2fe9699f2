/*
 * Turns each action dispatched by PaymentViewModel into a side effect on the hosting activity or
 * the navigation controller. The activity comes from the composition's context and the nav
 * controller from LocalNavController. A share failure is routed back to the view model, which
 * answers with a ShowAlert that arrives through this same handler.
 */
package com.seldafen.requ.features.home.wallet.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.seldafen.requ.R
import app.compose.LocalNavController
import app.compose.finishIfNoBackStack
import browser.CustomTabLauncher
import app.navigation.Destination
import app.logging2.ErrorDisplayUtils
import app.logging2.findFragmentActivity

@Composable
fun PaymentViewActionEffect(viewModel: PaymentViewModel) {
    val activity = (LocalContext.current).findFragmentActivity()
    val navController = LocalNavController.current

    viewModel.observeActions {
        // Without a FragmentActivity in the context chain every action is dropped, because every
        // branch needs the activity.
        if (activity == null) return@observeActions

        when (it) {
            is NotSupportedNavigation.Share -> {
                // The shared text is the localized description, one space, then the link.
                CustomTabLauncher(activity).shareLink(
                    "${activity.getString(R.string.referral_share_description)} ${it.referralLink}",
                    activity.getString(R.string.referral_share_title)
                ) { cause ->
                    viewModel.onShareError(it.referralLink, cause)
                }
            }

            is NotSupportedNavigation.GoToHelpPayments -> {
                Destination.AppDestination.HelpTextAnswer.navigateWithArgs(
                    navController,
                    it.categoryId,
                    it.questionId
                )
            }

            is NotSupportedNavigation.ShowAlert -> {
                ErrorDisplayUtils.showAlert(
                    activity,
                    ErrorDisplayUtils.getMessage(activity, it.res),
                    it.type,
                )
            }

            is NotSupportedNavigation.GoBack -> {
                with(navController) { finishIfNoBackStack(activity) }
            }
        }
    }
}
