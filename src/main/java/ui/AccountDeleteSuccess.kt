package ui

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.OnboardingRouter
import app.compose2.APText
import app.compose2.defaultPrimaryButton
import app.theme.AppDimens
import app.theme.AppFonts
import com.seldafen.base.account.logout.LogoutType
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor
import com.seldafen.requ.R

/**
 * Tells the user that the account is gone; OK starts the sign-up flow again (the onboarding or the
 * welcome screen, as the feature toggle chooses) and closes this screen.
 */
@Composable
fun AccountDeleteSuccess(activity: Activity, isFeatureToggleEnabledInteractor: IsFeatureToggleEnabledInteractor) {
    Column(
        modifier = Modifier.fillMaxSize().padding(AppDimens.space24),
        verticalArrangement = Arrangement.spacedBy(AppDimens.space16, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        APText(stringResource(R.string.error_account_deleted_title), AppFonts.heading, textAlign = TextAlign.Center)
        APText(stringResource(R.string.error_account_deleted_explanation), AppFonts.body, textAlign = TextAlign.Center)
        defaultPrimaryButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.error_account_deleted_button)) {
            activity.startActivity(OnboardingRouter(isFeatureToggleEnabledInteractor).intentFor(activity, LogoutType.AccountDeleted))
            activity.finish()
        }
    }
}
