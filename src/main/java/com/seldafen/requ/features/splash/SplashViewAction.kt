/*
 * Defines the one-shot actions a splash view model emits, and a composable effect that turns each
 * action into an activity launch or an alert. Actions are handled only when the composition's
 * context resolves to a FragmentActivity.
 */
package com.seldafen.requ.features.splash

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.seldafen.base.account.security.SecurityStatus
import com.seldafen.base.app.StringResource
import com.seldafen.requ.SecurityCheckActivity
import com.seldafen.requ.WelcomeActivity
import com.seldafen.requ.features.account.security.AccountSecurityActivity
import com.seldafen.requ.features.home.HomeActivity
import com.seldafen.requ.features.onboarding.OnboardingActivity
import com.seldafen.requ.features.survey.initial.InitialSurveyHostActivity
import app.compose.state.StatusIcon
import app.logging2.findFragmentActivity
import app.logging2.ErrorDisplayUtils.getMessage as resolveText
import app.logging2.ErrorDisplayUtils.showAlert

/**
 * Because the class is sealed, the when in SplashViewActionEffect stays exhaustive, so a new
 * subclass needs a matching branch there.
 */
sealed class SplashViewAction {
    /**
     * res is turned into text only when the alert is shown, using the activity as context; type
     * chooses the status icon.
     */
    data class ShowAlert(val res: StringResource, val type: StatusIcon) : SplashViewAction()
    data object GoToOnboarding : SplashViewAction()
    data object GoToLegacyOnboarding : SplashViewAction()
    data object GoToInitialSurvey : SplashViewAction()
    data object GoToHome : SplashViewAction()
    data class GoToAccountSecurity(val securityStatus: SecurityStatus) : SplashViewAction()
    data object GoToLegacyAccountSecurity : SplashViewAction()
}

@Composable
fun SplashViewActionEffect(viewModel: SplashViewModel) {
    val context = LocalContext.current
    // If no FragmentActivity is found, every action that arrives is dropped rather than queued.
    val activity = context.findFragmentActivity()
    viewModel.observeActions { action ->
        if (activity != null) when (action) {
            is SplashViewAction.GoToAccountSecurity -> AccountSecurityActivity.start(
                activity,
                action.securityStatus
            )
            // This is the only branch that calls finish directly, which removes the splash
            // activity after starting SecurityCheckActivity.
            SplashViewAction.GoToLegacyAccountSecurity -> {
                activity.startActivity(Intent(activity, SecurityCheckActivity::class.java))
                activity.finish()
            }
            SplashViewAction.GoToOnboarding -> OnboardingActivity.start(activity)
            SplashViewAction.GoToLegacyOnboarding -> WelcomeActivity.start(activity)
            SplashViewAction.GoToInitialSurvey -> InitialSurveyHostActivity.start(activity)
            SplashViewAction.GoToHome -> HomeActivity.start(activity)
            is SplashViewAction.ShowAlert -> showAlert(
                activity,
                resolveText(activity, action.res),
                action.type
            )
        }
    }
}
