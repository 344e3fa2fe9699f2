package ui

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.OnboardingRouter
import app.compose2.ErrorContent
import com.seldafen.base.account.logout.LogoutType
import com.seldafen.base.app.APError
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor

/**
 * Tells the user that the account is gone (the kit's account-deleted content); its button starts the
 * sign-up flow again (the onboarding or the welcome screen, as the feature toggle chooses) and closes
 * this screen.
 */
@Composable
fun AccountDeleteSuccess(activity: Activity, isFeatureToggleEnabledInteractor: IsFeatureToggleEnabledInteractor) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ErrorContent(error = APError.AccountDeleted, onActionClick = {
            activity.startActivity(OnboardingRouter(isFeatureToggleEnabledInteractor).intentFor(activity, LogoutType.AccountDeleted))
            activity.finish()
        })
    }
}
