/*
 * Loads notification settings on the IO dispatcher. It returns the copy held in the memory cache
 * when there is one, and otherwise fetches from the config API and stores the result in the cache.
 * Failures come back as a failed Result instead of being thrown, and they clear the cached entry.
 * Every step is reported through a private log helper that chooses Logcat and/or Crashlytics based
 * on the build and the message level.
 */
package com.seldafen.base.config.notification.settings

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

class GetNotificationSettingsInteractor @Inject constructor(
    private val configApi: ConfigApi,
    private val memoryCache: MemoryCache,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(): Result<NotificationSettings> =
        withContext(ioDispatcher) {
            log(APLogger.Type.Debug, "getNotificationSettings()")
            kotlin.runCatching {
                getNotificationSettings()
            }.onSuccess { notificationSettings ->
                log(APLogger.Type.Debug, "getNotificationSettings() success, notificationSettings=$notificationSettings")
                // On a cache hit this assigns the same object back, so the cache ends up holding
                // whatever was returned.
                memoryCache.notificationSettings = notificationSettings
            }.onFailure {
                log(APLogger.Type.Error, "getNotificationSettings() error, cause=$it")
                // Leaves the cache empty so the next call goes to the config API.
                memoryCache.notificationSettings = null
            }
        }

    private suspend fun getNotificationSettings(): NotificationSettings {
        // A cached value is returned as is, with no expiry check here; it is reused until
        // something else resets it.
        val cache = memoryCache.notificationSettings
        if (cache != null) {
            return cache
        }

        val response = configApi.getNotificationSettings()
        // Exceptions from the API call or from this mapping reach runCatching in invoke.
        return NotificationSettings(response)
    }

    // Errors always go to Crashlytics; everything else only in debug builds.
    private fun log(type: APLogger.Type, message: String) {
        val toCrashlytics = type == APLogger.Type.Error || Constants.isDebug
        val toLogcat = Constants.isDebug
        // In release builds, non-error messages return here before any text is built.
        if (!toLogcat && !toCrashlytics) {
            return
        }
        try {
            // In short mode the thread prefix is left out.
            val text = if (APLogger.short) {
                message
            } else {
                "isMain=${APLogger.isMainThread()}; $message"
            }
            if (toLogcat) {
                when (type) {
                    APLogger.Type.Info -> Log.i(TAG, text)
                    APLogger.Type.Verbose -> Log.v(TAG, text)
                    APLogger.Type.Debug -> Log.d(TAG, text)
                    APLogger.Type.Warning -> Log.w(TAG, text, null)
                    APLogger.Type.Error -> Log.e(TAG, text, null)
                    else -> {}
                }
            }
            if (toCrashlytics) {
                Firebase.crashlytics.log("$TAG: $text")
            }
        } catch (e: Throwable) {
            // If Log or Crashlytics throws, a debug build prints the raw message to stdout, and
            // the exception is swallowed.
            if (toLogcat) {
                println("[$TAG]: $message")
            }
        }
    }

    companion object {
        private const val TAG = "GetNotificationSettingsInteractor"
    }
}
