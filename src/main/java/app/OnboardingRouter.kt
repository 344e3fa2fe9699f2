/*
 * Builds the intent that starts onboarding. When the OnboardingV2 feature toggle is on, it returns
 * an OnboardingActivity intent carrying the optional logout type; otherwise it returns a plain
 * WelcomeActivity intent.
 */
package app

import android.app.Activity
import android.content.Intent
import com.seldafen.base.account.logout.LogoutType
import com.seldafen.base.config.feature_toggles.FeatureToggle
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor
import com.seldafen.requ.WelcomeActivity
import com.seldafen.requ.features.onboarding.OnboardingActivity

class OnboardingRouter(
    private val isFeatureToggleEnabledInteractor: IsFeatureToggleEnabledInteractor,
) {

    fun intentFor(
        activity: Activity,
        logoutType: LogoutType? = null,
    ): Intent {
        // takeIf on the router itself yields null when the toggle is off, so the elvis falls
        // through to the welcome intent, and logoutType is not used on that path.
        return takeIf { isFeatureToggleEnabledInteractor(FeatureToggle.Type.OnboardingV2) }
            ?.let {
                OnboardingActivity.createIntent(
                    activity = activity,
                    type = logoutType
                )
            }
            ?: Intent(activity, WelcomeActivity::class.java)
    }
}
