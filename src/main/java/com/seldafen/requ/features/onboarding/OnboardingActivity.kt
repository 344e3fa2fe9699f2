/*
 * Hosts the onboarding Compose screen edge to edge and ties two onboarding analytics timers to the
 * resume/pause cycle. The companion builds the launch intent with an optional logout type as an
 * extra. The view model reads that extra back through SavedStateHandle.
 */
package com.seldafen.requ.features.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.SavedStateHandle
import com.seldafen.base.account.logout.LogoutType
import com.seldafen.base.analytics.onboarding.OnboardingEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingActivity : HiltOnboardingActivity() {
    private val logTag = "OnboardingActivity"
    override fun getTag2() = logTag

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so content is laid out behind the system bars from the
        // first frame.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContent {
            OnboardingScreen()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the start calls in onResume, so each timer runs only while the activity is
        // resumed.
        OnboardingEvent.Login.stopTimer(analyticsTimerRepository)
        OnboardingEvent.Completed.stopTimer(analyticsTimerRepository)
    }

    override fun onResume() {
        super.onResume()
        OnboardingEvent.Login.startTimer(analyticsTimerRepository)
        OnboardingEvent.Completed.startTimer(analyticsTimerRepository)
    }

    companion object {
        private const val EXTRA_LOGOUT_TYPE = "extra.logout_type"

        /**
         * Returns null when the intent carried no logout type, which is the case when the activity
         * was opened through start().
         */
        internal fun readLogoutType(savedStateHandle: SavedStateHandle): LogoutType? {
            return savedStateHandle[EXTRA_LOGOUT_TYPE]
        }

        internal fun createIntent(activity: Activity, type: LogoutType? = null) =
            Intent(activity, OnboardingActivity::class.java).putExtra(EXTRA_LOGOUT_TYPE, type)

        fun start(activity: Activity) {
            activity.startActivity(createIntent(activity))
            // Finishes this activity's affinity stack after launching, so back navigation cannot
            // return to earlier screens.
            activity.finishAffinity()
        }
    }
}
