/*
 * Persists a list of feature toggles into SharedPreferences as one boolean per toggle type key,
 * all inside one edit block. While writing, it sends an onboarding analytics event the first time
 * an OnboardingV2 toggle is saved. It also stores a marker in the same preferences so that later
 * saves do not send the event again.
 */
package com.seldafen.base.config.feature_toggles

import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.analytics.APEventLogger
import com.seldafen.base.analytics.onboarding.OnboardingEvent
import com.seldafen.base.app.APLogger
import javax.inject.Inject

class SaveFeatureToggleInteractor @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) {

    companion object {
        private const val TAG = "SaveFeatureToggleInteractor"
    }

    operator fun invoke(featureToggles: List<FeatureToggle>) {
        log("saveFeatureToggles() size=${featureToggles.size}", APLogger.Type.Debug)

        // The toggle values and the once-only marker are applied together when the block ends.
        // With androidx edit's default this is apply(), so the disk write happens asynchronously.
        sharedPreferences.edit {
            featureToggles.forEach { toggle ->
                putBoolean(toggle.type.key, toggle.enabled)
                logOnboardingEvent(toggle)
            }
        }
    }

    /**
     * Written as an Editor extension so the marker goes into the same edit as the toggles.
     */
    private fun SharedPreferences.Editor.logOnboardingEvent(toggle: FeatureToggle) {
        if (toggle.type == FeatureToggle.Type.OnboardingV2) {
            // This reads the stored preferences, not the pending edit. If one list holds
            // OnboardingV2 twice, both entries see false and the event is sent twice. The list
            // from GetFreshFeatureTogglesInteractor holds each type once.
            val isToggleEventLogged = sharedPreferences.getBoolean(
                "key.event_onboarding_toggle",
                false,
            )
            if (!isToggleEventLogged) {
                // The event carries the enabled value of the first OnboardingV2 toggle that was
                // saved. Later changes to that toggle produce no event.
                APEventLogger.log(OnboardingEvent.ToggleReceived.create(toggle.enabled))
                putBoolean("key.event_onboarding_toggle", true)
            }
        }
    }

    // Writes the message to Logcat and/or Crashlytics; falls back to stdout if that fails.
    private fun log(
        message: String,
        type: APLogger.Type,
        logToLogcat: Boolean = Constants.isDebug,
        logToCrashlytics: Boolean = Constants.isDebug,
    ) {
        // In release builds the default flags make this return early, so the size log above is
        // never built.
        if (!logToLogcat && !logToCrashlytics) return
        try {
            // The main-thread prefix is added only when APLogger.short is false.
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
            // The fallback prints the raw message without the thread prefix, and only when Logcat
            // output was requested.
            if (logToLogcat) {
                println("[$TAG]: $message")
            }
        }
    }
}
