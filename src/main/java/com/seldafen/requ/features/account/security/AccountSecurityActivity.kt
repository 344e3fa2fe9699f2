/*
 * Hosts the account-security Compose screen in an edge-to-edge window and carries a SecurityStatus
 * into it. The companion's start writes the status fields into a launch intent under the private
 * extra keys, and fromSavedState reads the same keys back from a SavedStateHandle, so both must
 * keep using the same constants. While the activity is in the foreground, two onboarding analytics
 * timers run: onResume starts them and onPause stops them.
 */
package com.seldafen.requ.features.account.security

import accountsecurity.screen.AccountSecurityScreen
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.SavedStateHandle
import com.seldafen.base.account.security.SecurityStatus
import com.seldafen.base.analytics.onboarding.OnboardingEvent

class AccountSecurityActivity : AccountSecurityActivityBase() {
    override val tag = "AccountSecurityActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the content draws behind the system bars from the first
        // frame, which leaves inset handling to the Compose screen.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        setContent { AccountSecurityScreen() }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the starts in onResume, so neither timer runs while the activity is in the
        // background.
        OnboardingEvent.PhoneVerification.stopTimer(analyticsTimerRepository)
        OnboardingEvent.Completed.stopTimer(analyticsTimerRepository)
    }

    override fun onResume() {
        super.onResume()
        OnboardingEvent.PhoneVerification.startTimer(analyticsTimerRepository)
        OnboardingEvent.Completed.startTimer(analyticsTimerRepository)
    }

    companion object {
        private const val EXTRA_PHONE_VERIFICATION = "phoneVerification"
        private const val EXTRA_LOCATION_VERIFICATION = "locationVerification"
        private const val EXTRA_IDENTITY_VERIFICATION = "identityVerification"
        private const val EXTRA_COUNTRY_CODE = "countryCode"
        private const val EXTRA_IS_COUNTRY_NOT_SUPPORTED = "countryNotSupported"
        private const val EXTRA_IS_IP_NOT_SUPPORTED = "ipNotSupported"

        fun start(
            activity: Activity,
            securityStatus: SecurityStatus
        ) {
            activity.apply {
                val intent = Intent(this, AccountSecurityActivity::class.java)
                    .putExtra(EXTRA_COUNTRY_CODE, securityStatus.countryCode)
                    .putExtra(EXTRA_LOCATION_VERIFICATION, securityStatus.isLocationRequired)
                    .putExtra(EXTRA_PHONE_VERIFICATION, securityStatus.isPhoneVerificationRequired)
                    .putExtra(EXTRA_IDENTITY_VERIFICATION, securityStatus.isIdentityVerificationRequired)
                    .putExtra(EXTRA_IS_IP_NOT_SUPPORTED, securityStatus.isIpNotSupported)
                    .putExtra(EXTRA_IS_COUNTRY_NOT_SUPPORTED, securityStatus.isCountryNotSupported)

                startActivity(intent)
                // Finishes the calling activity and the activities below it in the task that share
                // its affinity, so the security screen is left on top with nothing behind it.
                finishAffinity()
            }
        }

        /**
         * A missing key gives an empty country code or false, so an empty handle still builds a
         * status; the last argument is always an empty map.
         */
        fun fromSavedState(savedStateHandle: SavedStateHandle) =
            SecurityStatus(
                countryCode = savedStateHandle[EXTRA_COUNTRY_CODE] ?: "",
                isLocationRequired = savedStateHandle[EXTRA_LOCATION_VERIFICATION] ?: false,
                isPhoneVerificationRequired = savedStateHandle[EXTRA_PHONE_VERIFICATION] ?: false,
                isIdentityVerificationRequired = savedStateHandle[EXTRA_IDENTITY_VERIFICATION] ?: false,
                isIpNotSupported = savedStateHandle[EXTRA_IS_IP_NOT_SUPPORTED] ?: false,
                isCountryNotSupported = savedStateHandle[EXTRA_IS_COUNTRY_NOT_SUPPORTED] ?: false,
                emptyMap(),
            )
    }
}
