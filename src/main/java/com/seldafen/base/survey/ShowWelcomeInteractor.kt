/*
 * Decides whether to show the welcome screen and which cash amount goes with it. invoke checks the
 * OnboardingV2 toggle first, then reads two SharedPreferences flags and the cached initial
 * survey's cash. It shows only on the first run after the initial survey is completed, and only
 * when that cash is positive. That call also clears the first-run flag, so later calls return
 * false. Every path logs through the debug-only log helper.
 */
package com.seldafen.base.survey

import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.MemoryCache
import com.seldafen.base.app.APLogger
import com.seldafen.base.config.feature_toggles.FeatureToggle
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor
import com.seldafen.base.user.payment.Cash
import javax.inject.Inject

class ShowWelcomeInteractor @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val isFeatureToggleEnabledInteractor: IsFeatureToggleEnabledInteractor,
    private val memoryCache: MemoryCache
) {
    /**
     * An absent key reads as true, so a fresh install counts as a first run; markFirstRunCompleted
     * stores false, after which this stays false.
     */
    private val isFirstRun: Boolean
        get() = sharedPreferences.getBoolean(KEY_FIRST_RUN_COMPLETED, true)

    private val isInitialSurveyCompleted: Boolean
        get() = sharedPreferences.getBoolean(KEY_USER_INITIAL_SURVEY_COMPLETED, false)

    private fun markFirstRunCompleted() {
        sharedPreferences.edit().putBoolean(KEY_FIRST_RUN_COMPLETED, false).apply()
    }

    // Debug-level log to logcat and Crashlytics, only in debug builds
    private fun log(message: String) {
        val type = APLogger.Type.Debug
        // Both flags follow the debug build flag, so in release builds the whole body is skipped.
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            try {
                val text = if (APLogger.short) {
                    message
                } else {
                    "isMain=${APLogger.isMainThread()}; $message"
                }
                if (logToConsole) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(TAG, text)
                        APLogger.Type.Verbose -> Log.v(TAG, text)
                        APLogger.Type.Debug -> Log.d(TAG, text)
                        APLogger.Type.Warning -> Log.w(TAG, text, null)
                        APLogger.Type.Error -> Log.e(TAG, text, null)
                        else -> Unit
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$TAG: $text")
                }
            } catch (e: Throwable) {
                // If APLogger, Log or Crashlytics throws, the raw message is printed to stdout
                // instead.
                if (logToConsole) {
                    println("[$TAG]: $message")
                }
            }
        }
    }

    // returns show and welcome cash amount
    operator fun invoke(): Pair<Boolean, Cash> {
        if (!isFeatureToggleEnabledInteractor(FeatureToggle.Type.OnboardingV2)) {
            log("showWelcome(), no! feature flag OnboardingV2 not present!")
            return false to Cash.undefined
        }

        val isInitialSurveyCompleted = isInitialSurveyCompleted
        val isFirstRun = isFirstRun
        val cash = memoryCache.initialSurvey?.cash
        // A missing survey or cash counts as zero, so both a null cash and an amount of 0.0 give
        // false.
        val initialSurveyHasCash = (cash?.amount ?: 0.0) > 0.0

        log(
            "showWelcome(), isInitialSurveyCompleted=$isInitialSurveyCompleted, " +
                "isFirstRun=$isFirstRun, initialSurveyHasCash=$initialSurveyHasCash"
        )

        // The first-run flag is cleared only after the survey is completed, so earlier calls leave
        // it set for later. Example: completed, first run, cash 2.5 returns true with that cash
        // and stores the flag, and the next call returns false. The cash is paired with the result
        // even when it is false.
        return if (isInitialSurveyCompleted) {
            if (isFirstRun) {
                markFirstRunCompleted()
            }
            isFirstRun && initialSurveyHasCash
        } else {
            false
        } to (cash ?: Cash.undefined)
    }

    companion object {
        private const val TAG = "ShowWelcomeInteractor"

        private const val KEY_FIRST_RUN_COMPLETED = "REQU_FIRST_RUN"
        private const val KEY_USER_INITIAL_SURVEY_COMPLETED = "REQU_USER_INITIAL_SURVEY_COMPLETED"
    }
}
