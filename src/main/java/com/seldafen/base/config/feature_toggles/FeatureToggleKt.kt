/*
 * Turns deserialized responses into feature toggles, logging each element that fails and the
 * resulting list. Failures are caught per element, so a bad entry drops only itself. logDebug
 * gates its output on Constants.isDebug and adds a main-thread flag unless APLogger.short is set.
 */
package com.seldafen.base.config.feature_toggles

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger

private const val TAG = "FeatureToggle"

// Maps responses to toggles, skipping any that cannot be mapped.
fun FeatureToggleList(response: List<FeatureToggleResponse>): List<FeatureToggle> {
    response
        .mapNotNull { element ->
            try {
                FeatureToggle(response = element)
            } catch (e: Throwable) {
                logDebug("Could not map feature toggle: $element, cause=$e")
                null
            }
        }
        .let { featureToggles ->
            logDebug("invoke() featureToggles=$featureToggles")

            return featureToggles
        }
}

// Debug builds only: writes to logcat and to the Crashlytics log.
private fun logDebug(message: String) {
    val type = APLogger.Type.Debug
    // Both flags read the same value, so logcat and Crashlytics output switch on and off together.
    val logToCrashlytics = Constants.isDebug
    val logToLogcat = Constants.isDebug
    if (logToLogcat || logToCrashlytics) {
        try {
            val text =
                if (APLogger.short) {
                    message
                } else {
                    "isMain=${APLogger.isMainThread()}; $message"
                }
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
            if (logToLogcat) {
                println("[$TAG]: $message")
            }
        }
    }
}
