/*
 * Answers whether a given feature toggle is on by reading the boolean stored under that type's key
 * in SharedPreferences. That is the same key SaveFeatureToggleInteractor writes for each toggle.
 * Each check is logged at debug level, and the log is dropped in release builds because both log
 * flags default to Constants.isDebug.
 */
package com.seldafen.base.config.feature_toggles

import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import javax.inject.Inject

class IsFeatureToggleEnabledInteractor @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) {
    companion object {
        private const val TAG = "IsFeatureToggleEnabledInteractor"
    }

    operator fun invoke(featureToggleType: FeatureToggle.Type): Boolean {
        // The default is false, so a type that was never saved reads as off. This covers the time
        // before any fetch has been saved and debug builds where the fetch is switched off.
        val isEnabled = sharedPreferences.getBoolean(featureToggleType.key, false)
        log("invoke() featureToggle=$featureToggleType isEnabled=$isEnabled", APLogger.Type.Debug)
        return isEnabled
    }

    // Writes the message to Logcat and/or Crashlytics; falls back to stdout if that fails.
    private fun log(
        message: String,
        type: APLogger.Type,
        logToLogcat: Boolean = Constants.isDebug,
        logToCrashlytics: Boolean = Constants.isDebug,
    ) {
        // With the default flags in release builds, both are false and the method returns before
        // building any text.
        if (!logToLogcat && !logToCrashlytics) return
        try {
            // APLogger.short drops the main-thread prefix from the logged text.
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (logToLogcat) {
                when (type) {
                    APLogger.Type.Info -> Log.i(TAG, text)
                    APLogger.Type.Verbose -> Log.v(TAG, text)
                    APLogger.Type.Debug -> Log.d(TAG, text)
                    APLogger.Type.Warning -> Log.w(TAG, text, null)
                    APLogger.Type.Error -> Log.e(TAG, text, null)
                    else -> {}
                }
            }
            if (logToCrashlytics) {
                Firebase.crashlytics.log("$TAG: $text")
            }
        } catch (e: Throwable) {
            // The fallback writes only the raw message to stdout, and only if Logcat output was
            // requested.
            if (logToLogcat) {
                println("[$TAG]: $message")
            }
        }
    }
}
