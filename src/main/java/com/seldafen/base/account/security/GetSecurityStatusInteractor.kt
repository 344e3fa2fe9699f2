/*
 * Fetches the device security status from the API on the IO dispatcher and returns it as a Result,
 * so a failed request or a failed SecurityStatus build never throws to the caller. Only a
 * successful fetch writes flags to shared preferences. Errors are logged and always sent to
 * Crashlytics, while debug messages are reported only in debug builds.
 */
package com.seldafen.base.account.security

import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.DeviceApi
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetSecurityStatusInteractor @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val deviceApi: DeviceApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    suspend operator fun invoke(): Result<SecurityStatus> = withContext(ioDispatcher) {
        log(APLogger.Type.Debug, "getSecurityStatus()", alwaysReport = false)
        // Wraps both the network call and the SecurityStatus construction, so an exception in
        // either becomes a failed Result.
        val result = runCatching { getSecurityStatus() }
        result.onSuccess {
            log(APLogger.Type.Debug, "getSecurityStatus() success, securityStatus=$it", alwaysReport = false)
            // Stores the inverse of isNotSupported; for example, isNotSupported=false stores true
            // under REQU_SEC_CHECK.
            saveSecurityStatus(it.isPhoneVerificationRequired, !it.isNotSupported)
        }
        result.onFailure { log(APLogger.Type.Error, "getSecurityStatus() error, cause=$it", alwaysReport = true) }
        result
    }

    private suspend fun getSecurityStatus(): SecurityStatus {
        val response = deviceApi.getSecurityStatus()
        return SecurityStatus(response)
    }

    /**
     * Each successful fetch also resets REQU_USER_INITIAL_SURVEY_COMPLETED to false. apply()
     * writes to disk asynchronously, so the caller does not wait for it.
     */
    private fun saveSecurityStatus(isPhoneConfirmationRequired: Boolean, shouldShowDetectError: Boolean) {
        sharedPreferences
            .edit()
            .putBoolean("REQU_SEC_CHECK", shouldShowDetectError)
            .putBoolean("REQU_PHONE_VERIFY_REQ", isPhoneConfirmationRequired)
            .putBoolean("REQU_USER_INITIAL_SURVEY_COMPLETED", false)
            .apply()
    }

    // Writes to logcat in debug builds and to Crashlytics in debug builds or when alwaysReport is set
    private fun log(type: APLogger.Type, message: String, alwaysReport: Boolean) {
        val isDebug = Constants.isDebug
        val shouldReport = alwaysReport || isDebug
        // Because shouldReport already includes isDebug, this returns early only in release builds
        // when alwaysReport is false.
        if (!isDebug && !shouldReport) return
        try {
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (isDebug) {
                when (type) {
                    APLogger.Type.Info -> Log.i(TAG, text)
                    APLogger.Type.Verbose -> Log.v(TAG, text)
                    APLogger.Type.Debug -> Log.d(TAG, text)
                    APLogger.Type.Warning -> Log.w(TAG, text, null)
                    APLogger.Type.Error -> Log.e(TAG, text, null)
                }
            }
            if (shouldReport) {
                Firebase.crashlytics.log("$TAG: $text")
            }
        } catch (e: Throwable) {
            if (isDebug) {
                println("[$TAG]: $message")
            }
        }
    }

    companion object {
        private const val TAG = "GetSecurityStatusInteractor"
    }
}
