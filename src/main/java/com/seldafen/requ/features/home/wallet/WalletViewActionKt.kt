/*
 * Carries out each wallet action the view model sends, using the host activity. Alerts and the
 * review prompt use the activity, navigation goes through the shared nav controller, back goes to
 * the home view model, and refresh ends on the shared pull-to-refresh state. The review prompt
 * requests, then launches, the review flow and logs completion only in debug builds.
 */
package com.seldafen.requ.features.home.wallet

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.compose.LocalNavController
import app.logging.LocalHomeViewModel
import app.logging2.findFragmentActivity
import app.logging2.ErrorDisplayUtils
import app.navigation.Destination
import app.review.launchReviewFlow2
import app.review.requestReviewFlow2
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState as PullToRefreshObserverState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WalletViewActionEffect(
    viewModel: WalletViewModel,
    pullToRefreshState: PullToRefreshObserverState,
) {
    val context = LocalContext.current
    // Null when no fragment activity wraps the context; every action is then dropped by the run
    // block below.
    val activity = context.findFragmentActivity()

    val homeViewModel = LocalHomeViewModel.current
    val navController = LocalNavController.current
    // The callback must allow suspension, since showRatingDialog is a suspend function.
    viewModel.observeActions { action ->
        activity?.run {
            when (action) {
                is WalletViewAction.ShowAlert -> {
                    ErrorDisplayUtils.showAlert(
                        activity = activity,
                        text = ErrorDisplayUtils.getMessage(activity, action.res),
                        type = action.type
                    )
                }

                WalletViewAction.ShowRating -> {
                    showRatingDialog()
                }

                WalletViewAction.GoBack -> {
                    // Back on the wallet tab goes to the shared home view model, not the local nav
                    // controller.
                    homeViewModel.onTabBackClick()
                }

                is WalletViewAction.GoToPayment -> {
                    Destination.AppDestination.Payment.navigateWithArgs(navController, action.paymentId)
                }

                WalletViewAction.StopRefreshing -> {
                    // Clears the refreshing state of the indicator shared with the screen.
                    pullToRefreshState.endRefresh()
                }

                WalletViewAction.GoToCashout -> {
                    Destination.AppDestination.CashoutSheet.navigateWithArgs(navController)
                }

                WalletViewAction.GoToMoreTransactions -> {
                    Destination.AppDestination.MoreTransactionsSheet.navigateWithArgs(navController)
                }
            }
        }
    }
}

private suspend fun Activity.showRatingDialog() {
    try {
        val reviewManager = ReviewManagerFactory.create(this)
        // Review info must be obtained before the flow can be launched; a failure in either step
        // goes to the warning at the end.
        val reviewInfo = reviewManager.requestReviewFlow2()
        reviewManager.launchReviewFlow2(this, reviewInfo)
        val message = "showRatingDialog(), in-app review flow completed"
        val type = APLogger.Type.Debug
        // Both flags follow the debug constant, so release builds skip the whole logging block.
        val logToCrashlytics = Constants.isDebug
        val logToLogcat = Constants.isDebug
        if (logToLogcat || logToCrashlytics) {
            try {
                // Short mode drops the thread prefix, so "isMain=true; showRatingDialog(), ..."
                // becomes just the message.
                val text = if (APLogger.short) {
                    message
                } else {
                    "isMain=" + APLogger.isMainThread() + "; " + message
                }
                if (logToLogcat) {
                    // The type is fixed to Debug above, so only Log.d runs here.
                    when (type) {
                        APLogger.Type.Info -> Log.i("Rating", text)
                        APLogger.Type.Verbose -> Log.v("Rating", text)
                        APLogger.Type.Debug -> Log.d("Rating", text)
                        APLogger.Type.Warning -> Log.w("Rating", text, null)
                        APLogger.Type.Error -> Log.e("Rating", text, null)
                        else -> {}
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("Rating: $text")
                }
            } catch (e: Throwable) {
                // Logging failed; fall back to standard output
                if (logToLogcat) {
                    println("[Rating]: $message")
                }
            }
        }
    } catch (e: Exception) {
        // Review failures are logged with the Rating tag and not rethrown, so the caller sees no
        // error.
        APLogger.w("showRatingDialog(), failed to create in-app review", e, "Rating")
    }
}
