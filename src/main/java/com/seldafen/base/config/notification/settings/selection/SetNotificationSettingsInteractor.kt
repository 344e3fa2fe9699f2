/*
 * Sends a notification settings selection to the config API on the IO dispatcher and returns the
 * outcome as a Result instead of throwing. invoke wraps the request in runCatching. On success it
 * copies the selection into the cached notification settings. On failure it logs the error to
 * Crashlytics. The private log helper routes all output.
 */
package com.seldafen.base.config.notification.settings.selection

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.MemoryCache
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.config.ConfigApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SetNotificationSettingsInteractor @Inject constructor(
    private val configApi: ConfigApi,
    private val memoryCache: MemoryCache,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    suspend operator fun invoke(selection: NotificationSettingsSelection): Result<Unit> = withContext(ioDispatcher) {
        log(APLogger.Type.Debug, "setNotificationSettings()")

        // Any throwable from the request becomes a failed Result for the caller instead of
        // propagating from invoke.
        runCatching {
            setNotificationSettings(selection = selection)
        }.also {

            it.onSuccess { result ->
                log(APLogger.Type.Debug, "setNotificationSettings() success, result=$result")

                // The cache changes only after the API call returns; if nothing is cached yet, the
                // ?. call leaves it null rather than creating an entry.
                memoryCache.notificationSettings = memoryCache.notificationSettings?.copy(selection = selection)
            }

            it.onFailure { cause ->
                log(APLogger.Type.Error, "setNotificationSettings() error, cause=$cause", logToCrashlytics = true)
            }
        }
    }

    private suspend fun setNotificationSettings(selection: NotificationSettingsSelection) {
        // A null frequency stays null; otherwise only its value is sent.
        val request = NotificationSettingsSelectionRequest(
            isShortSurveysSelected = selection.isShortSurveysSelected,
            isLongSurveysSelected = selection.isLongSurveysSelected,
            frequency = selection.frequency?.value
        )
        configApi.setNotificationSettings(request)
    }

    // Writes to logcat in debug builds and to Crashlytics when requested; logging failures fall back to stdout.
    private fun log(type: APLogger.Type, message: String, logToCrashlytics: Boolean = Constants.isDebug) {
        // Logcat depends only on the debug flag, and Crashlytics defaults to it, so a release
        // build writes only explicit Crashlytics calls.
        val logToLogcat = Constants.isDebug
        // Returning early skips building the message text when nothing would be written.
        if (!logToLogcat && !logToCrashlytics) return
        try {
            // Unless APLogger.short is set, the text is prefixed with the main-thread check.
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
            // The fallback prints the raw message without the prefix, and only in debug builds;
            // otherwise the failure is dropped.
            if (logToLogcat) {
                println("[$TAG]: $message")
            }
        }
    }

    companion object {
        /**
         * The same tag labels logcat lines and prefixes Crashlytics lines.
         */
        private const val TAG = "SetNotificationSettingsInteractor"
    }
}
