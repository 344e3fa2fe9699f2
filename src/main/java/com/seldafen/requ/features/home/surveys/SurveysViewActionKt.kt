/*
 * Subscribes to the surveys view model's actions and carries out each one on the host activity,
 * the nav controller, the current back stack entry or the refresh indicator. The context is
 * resolved to a `FragmentActivity` once per composition, and actions arriving while it is null are
 * received but ignored.
 */
package com.seldafen.requ.features.home.surveys

import android.content.Intent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.seldafen.requ.features.display_question_answers.DisplayQuestionAnswersActivity
import com.seldafen.requ.features.notification.settings.NotificationSettingsNavigation
import com.seldafen.requ.features.user_balance.UserBalanceActivity
import com.seldafen.requ.features.verification.VerificationActivity
import app.compose.LocalBackStackEntry as localBackStackEntry
import app.compose.LocalNavController as localNavController
import app.compose.navigateIfNotCurrent
import app.logging2.ErrorDisplayUtils
import app.logging2.findFragmentActivity
import app.navigation.Destination.AppDestination
import app.navigation.Destination.TabDestination

/**
 * The opt-in is required because `PullToRefreshState` is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SurveysViewActionEffect(
    viewModel: SurveysViewModel,
    pullToRefreshState: PullToRefreshState
) {
    // Returns null if the context is not inside a `FragmentActivity`, in which case every action
    // below is dropped.
    val activity = LocalContext.current.findFragmentActivity()
    val navController = localNavController.current
    val backStackController = localBackStackEntry.current

    viewModel.observeActions { action ->
        if (activity != null) {
            // A new `SurveysViewAction` subtype needs a branch here, since this `when` covers the
            // sealed interface.
            when (action) {
                // Finishes the whole host activity instead of popping a nav destination.
                SurveysViewAction.GoBack -> activity.finish()

                is SurveysViewAction.GoToSurvey -> DisplayQuestionAnswersActivity.start(
                    activity,
                    action.surveyBlock.id,
                    action.surveyBlock.type
                )

                is SurveysViewAction.GoToSurveyFillOutV2 -> {
                    // Newer surveys open inside the nav graph with only the survey id; older ones
                    // start a separate activity with id and type.
                    AppDestination.SurveyFillOutProfiling.navigateWithArgs(
                        navController,
                        action.surveyId
                    )
                }

                SurveysViewAction.GoToLegacyVerification ->
                    activity.startActivity(Intent(activity, VerificationActivity::class.java))

                SurveysViewAction.GoToLegacyWallet -> UserBalanceActivity.launch(activity, null, null)
                // Uses the back stack entry's `navigateIfNotCurrent` rather than the nav
                // controller to switch to the wallet tab by route.
                SurveysViewAction.GoToWallet -> backStackController.navigateIfNotCurrent(
                    TabDestination.TabWallet.route
                )

                SurveysViewAction.GoToUserMessages -> AppDestination.MessagesSheet.navigateWithArgs(navController)

                // Passes `HomeSurveys` as the origin so the settings screen knows where it was
                // opened from.
                SurveysViewAction.GoToNotificationSettings -> AppDestination.NotificationSettings.navigate(
                    navController, NotificationSettingsNavigation.Origin.HomeSurveys
                )

                // Calls `endRefresh` on the state passed in by the caller, so the indicator stops
                // only when the view model asks.
                SurveysViewAction.StopRefreshing -> pullToRefreshState.endRefresh()

                is SurveysViewAction.ShowAlert -> {
                    // The message text is resolved from the `StringResource` with the activity
                    // before the alert is shown.
                    ErrorDisplayUtils.showAlert(
                        activity,
                        ErrorDisplayUtils.getMessage(activity, action.res),
                        action.type
                    )
                }
            }
        }
    }
}
