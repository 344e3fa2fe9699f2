/*
 * Hosts the legacy account security screen as a Compose activity and reports its pause and resume
 * to two lifecycle trackers. onCreate turns off decor fitting before calling the base and then
 * sets the Compose content. onPause and onResume call the base first, then notify the session
 * tracker before the activity tracker, both with the same lifecycleKey().
 */
package com.seldafen.requ.features.account.security

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import securityscreen.LegacyAccountSecurityContent
import tracking.LifecycleTrackers

class LegacyAccountSecurityActivity : SettingsViewAction() {
    private val tag: String = "LegacyAccountSecurityActivity"

    companion object {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, LegacyAccountSecurityActivity::class.java)
        }
    }

    override fun getTag(): String = tag

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the content draw behind the system bars, so the Compose content has to handle the
        // insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        setContent(content = LegacyAccountSecurityContent.content())
    }

    override fun onPause() {
        super.onPause()
        LifecycleTrackers.SessionTracker.onPaused(lifecycleKey())
        LifecycleTrackers.ActivityTracker.onPaused(lifecycleKey())
    }

    override fun onResume() {
        super.onResume()
        LifecycleTrackers.SessionTracker.onResumed(lifecycleKey())
        LifecycleTrackers.ActivityTracker.onResumed(lifecycleKey())
    }
}
