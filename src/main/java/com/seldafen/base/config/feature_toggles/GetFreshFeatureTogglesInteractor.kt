/*
 * Fetches feature toggles from the config API on the IO dispatcher and reshapes them into exactly
 * one entry per known toggle type. It then hands that list to SaveFeatureToggleInteractor to
 * persist. In debug builds a stored preference can switch the fetch off. Fetch errors are logged,
 * not thrown, so invoke returns a Result<Unit> for the caller to check.
 */
package com.seldafen.base.config.feature_toggles

import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.config.ConfigApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetFreshFeatureTogglesInteractor @Inject constructor(
    private val saveFeatureToggleInteractor: SaveFeatureToggleInteractor,
    private val configApi: ConfigApi,
    private val sharedPreferences: SharedPreferences,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    companion object {
        private const val TAG = "GetFreshFeatureTogglesInteractor"
    }

    suspend operator fun invoke() = withContext(ioDispatcher) {
        log("getFeatureToggles()", APLogger.Type.Debug)

        // This check applies only in debug builds. The preference defaults to true, so the fetch
        // is skipped only when it was explicitly stored as false, and a skip still counts as
        // success.
        if (Constants.isDebug && !sharedPreferences.getBoolean("key.feature_toggles", true)) {
            log("getFeatureToggles(), skipped. The debug toggle is disabled", APLogger.Type.Debug)
            return@withContext Result.success(Unit)
        }

        // Only getFeatureToggles runs inside runCatching, so an exception thrown while saving in
        // onSuccess reaches the caller. The trailing map drops the list so the result is
        // Result<Unit>.
        runCatching { getFeatureToggles() }
            .onSuccess { featureToggles ->
                log(
                    "getFeatureToggles() success, featureToggles=$featureToggles",
                    APLogger.Type.Info,
                    logToCrashlytics = true,
                )
                // A type missing from the response is saved as disabled, and for a duplicated type
                // the first entry wins. For example, with types [A, B] and a response [A=true,
                // A=false], the saved list is [A=true, B=false].
                val handledToggles = FeatureToggle.Type.entries.map { type ->
                    val toggle = featureToggles.firstOrNull { it.type == type }
                    FeatureToggle(
                        type = type,
                        enabled = toggle?.enabled ?: false,
                    )
                }
                saveFeatureToggleInteractor(handledToggles)
            }
            .onFailure { error ->
                log(
                    "getFeatureToggles() error, cause=$error",
                    APLogger.Type.Error,
                    logToCrashlytics = true,
                )
            }.map { }
    }

    /**
     * Runs on ioDispatcher because invoke only calls it from inside withContext.
     */
    private suspend fun getFeatureToggles(): List<FeatureToggle> {
        return FeatureToggleList(
            configApi.getFeatureToggles(),
        )
    }

    // Writes the message to Logcat and/or Crashlytics; falls back to stdout if that fails.
    private fun log(
        message: String,
        type: APLogger.Type,
        logToLogcat: Boolean = Constants.isDebug,
        logToCrashlytics: Boolean = Constants.isDebug,
    ) {
        // Both flags default to Constants.isDebug, so in release builds a plain call returns here.
        // The success and error logs above pass logToCrashlytics = true, so they still reach
        // Crashlytics.
        if (!logToLogcat && !logToCrashlytics) return
        try {
            // When APLogger.short is false, the text is prefixed with whether the call runs on the
            // main thread.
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
            // The stdout fallback prints the bare message without the thread prefix, and only when
            // Logcat output was requested.
            if (logToLogcat) {
                println("[$TAG]: $message")
            }
        }
    }
}
