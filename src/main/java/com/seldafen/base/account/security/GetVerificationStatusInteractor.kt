/*
 * Fetches the verification status from DeviceApi on the injected IO dispatcher, wraps the response
 * in a SecurityStatus and returns it as a Result instead of throwing. The start, success and
 * failure of each call are logged through the private log helper, whose logcat and Crashlytics
 * output depends on Constants.isDebug unless a call overrides it.
 */
package com.seldafen.base.account.security

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.DeviceApi
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetVerificationStatusInteractor @Inject constructor(
    private val deviceApi: DeviceApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    private suspend fun getVerificationStatus(): SecurityStatus {
        val verificationStatusResponse = deviceApi.getVerificationStatus()
        return SecurityStatus(verificationStatusResponse)
    }

    suspend operator fun invoke(): Result<SecurityStatus> =
        withContext(ioDispatcher) {
            log(APLogger.Type.Debug, "getVerificationStatus()")
            // Any exception from the API call or the SecurityStatus construction becomes
            // Result.failure, so callers read the Result rather than catching.
            runCatching {
                getVerificationStatus()
            }.onSuccess {
                log(APLogger.Type.Debug, "getVerificationStatus() success, verificationStatus=$it")
            }.onFailure {
                // crashlytics = true overrides the default, so failures reach Crashlytics even
                // when Constants.isDebug is false, while logcat still follows isDebug; a release
                // build therefore sends this line only to Crashlytics.
                log(APLogger.Type.Error, "getVerificationStatus() error, cause=$it", crashlytics = true)
            }
        }

    // Writes to logcat and/or Crashlytics; falls back to stdout if logging itself fails.
    private fun log(
        type: APLogger.Type,
        message: String,
        logcat: Boolean = Constants.isDebug,
        crashlytics: Boolean = Constants.isDebug,
    ) {
        // With both flags false (isDebug false and no override), this returns before the text is
        // built, so Debug calls cost almost nothing.
        if (!logcat && !crashlytics) return
        try {
            // When APLogger.short is false, the message gains a prefix recording
            // APLogger.isMainThread() at the moment of the call.
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (logcat) {
                when (type) {
                    APLogger.Type.Info -> Log.i(TAG, text)
                    APLogger.Type.Verbose -> Log.v(TAG, text)
                    APLogger.Type.Debug -> Log.d(TAG, text)
                    APLogger.Type.Warning -> Log.w(TAG, text, null)
                    APLogger.Type.Error -> Log.e(TAG, text, null)
                    else -> Unit
                }
            }
            if (crashlytics) {
                Firebase.crashlytics.log("$TAG: $text")
            }
        } catch (e: Throwable) {
            // The fallback prints the bare message without the isMain prefix, and only when logcat
            // output was requested; a Crashlytics-only failure is dropped.
            if (logcat) {
                println("[$TAG]: $message")
            }
        }
    }

    companion object {
        private const val TAG = "GetVerificationStatusInteractor"
    }
}
