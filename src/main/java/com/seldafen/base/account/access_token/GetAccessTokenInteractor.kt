/*
 * Fetches the signed-in Firebase user's ID token on the IO dispatcher and returns the outcome as a
 * Result. The public invoke wraps getAccessToken in runCatching and logs the start, the success
 * and any failure through the private log helper. That helper writes to logcat when
 * Constants.isDebug holds, and to Crashlytics for errors or when that flag holds.
 */
package com.seldafen.base.account.access_token

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetAccessTokenInteractor @Inject constructor(
    private val firebaseAuth: FirebaseAuth,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    companion object {
        private const val TAG = "GetAccessTokenInteractor"
    }

    /**
     * Yields success with null when nobody is signed in; an exception from the token task becomes
     * Result.failure instead of propagating.
     */
    suspend operator fun invoke(): Result<String?> {
        return withContext(ioDispatcher) {
            log(APLogger.Type.Debug, "getAccessToken()", Constants.isDebug, Constants.isDebug)
            kotlin.runCatching {
                getAccessToken()
            }.onSuccess {
                // The token itself is a credential and is never written to the logs
                log(APLogger.Type.Debug, "getAccessToken() success", Constants.isDebug, Constants.isDebug)
            }.onFailure { cause ->
                log(APLogger.Type.Error, "getAccessToken() error, cause=$cause", Constants.isDebug, true)
            }
        }
    }

    private suspend fun getAccessToken(): String? {
        // Passing false skips a forced refresh, so Firebase may hand back its cached token while
        // it is still valid.
        return firebaseAuth.currentUser
            ?.getIdToken(false)
            ?.await()
            ?.token
    }

    // Writes to logcat and/or Crashlytics; falls back to stdout if logging itself fails
    private fun log(
        type: APLogger.Type,
        message: String,
        logToConsole: Boolean,
        logToCrashlytics: Boolean,
    ) {
        // With both sinks off nothing is formatted at all.
        if (!logToConsole && !logToCrashlytics) return
        try {
            // APLogger.short drops the thread prefix.
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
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
            // The fallback prints the bare message, and only if console output was requested.
            if (logToConsole) {
                println("[$TAG]: $message")
            }
        }
    }
}
