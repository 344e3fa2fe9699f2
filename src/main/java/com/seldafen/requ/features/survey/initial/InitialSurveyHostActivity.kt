package com.seldafen.requ.features.survey.initial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowCompat
import com.seldafen.base.analytics.onboarding.OnboardingEvent
import androidx.activity.compose.setContent

/**
 * Hosts the initial survey's Compose screen and keeps the onboarding Completed timer running only
 * while this activity is in the foreground.
 */
class InitialSurveyHostActivity : BaseInitialSurveyHostActivity() {
  override val tag: String = "SurveyHostActivity"

  override fun onCreate(savedInstanceState: Bundle?) {
    // Draw edge-to-edge behind the system bars
    WindowCompat.setDecorFitsSystemWindows(window, false)

    super.onCreate(savedInstanceState)

    // The whole survey UI comes from InitialSurveyHostScreen, and this activity adds no views of
    // its own.
    setContent { InitialSurveyHostScreen() }
  }

  override fun onPause() {
    super.onPause()
    // Each onResume start is paired with a stop here, so the timer is stopped whenever the
    // activity leaves the foreground.
    OnboardingEvent.Completed.stopTimer(analyticsTimerRepository)
  }

  override fun onResume() {
    super.onResume()
    OnboardingEvent.Completed.startTimer(analyticsTimerRepository)
  }

  companion object {
    // Opens the initial survey and closes the calling activity
    fun start(activity: Activity) {
      activity.startActivity(Intent(activity, InitialSurveyHostActivity::class.java))
      activity.finish()
    }
  }
}
