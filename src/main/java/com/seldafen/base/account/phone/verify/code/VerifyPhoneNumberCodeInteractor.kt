/*
 * Sends a phone number and code through DeviceApi on the IO dispatcher and returns the outcome as
 * a Result. After every attempt that is not cancelled, it stores in SharedPreferences whether the
 * number is verified, then logs the outcome. Successes are logged only in debug builds, while
 * failures always reach Crashlytics through the private log helper.
 */
package com.seldafen.base.account.phone.verify.code

import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.DeviceApi
import com.seldafen.base.account.phone.verify.PhoneNumberVerificationStatus
import com.seldafen.base.account.phone.verify.VerifyPhoneNumberResult
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class VerifyPhoneNumberCodeInteractor @Inject constructor(
    private val deviceApi: DeviceApi,
    private val sharedPreferences: SharedPreferences,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    suspend operator fun invoke(
        phoneNumber: String,
        code: String,
    ): Result<VerifyPhoneNumberResult> {
        // The last expression, onFailure, returns the same Result, so the block yields result
        // unchanged.
        return withContext(ioDispatcher) {
            log(
                APLogger.Type.Debug,
                "verifyPhoneNumberCode() phoneNumber=$phoneNumber",
                Constants.isDebug,
                Constants.isDebug,
            )
            // Every exception except cancellation is caught here and handed back as a failed
            // Result; cancellation is rethrown.
            val result = runCatching { verifyPhoneNumberCode(phoneNumber, code) }
            // This check comes before the save, so a cancelled call leaves the stored flag
            // untouched.
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            // This also runs on failure: getOrNull gives null, so the comparison is false and true
            // is stored. Only a Verified status stores false.
            saveVerificationStatus(
                result.getOrNull()?.verificationStatus ==
                        PhoneNumberVerificationStatus.Verified
            )
            result.onSuccess { v ->
                log(
                    APLogger.Type.Debug,
                    "verifyPhoneNumberCode() success, result=$v",
                    Constants.isDebug,
                    Constants.isDebug,
                )
            }
            // Crashlytics always gets failures, but logcat gets them only when Constants.isDebug
            // is set.
            result.onFailure { t ->
                log(
                    APLogger.Type.Error,
                    "verifyPhoneNumberCode() error, cause=$t",
                    Constants.isDebug,
                    true,
                )
            }
        }
    }

    private fun saveVerificationStatus(isVerified: Boolean) {
        // apply writes in the background, so invoke does not wait for disk.
        sharedPreferences.edit()
            .putBoolean("REQU_PHONE_VERIFY_REQ", !isVerified)
            .apply()
    }

    private suspend fun verifyPhoneNumberCode(
        phoneNumber: String,
        code: String,
    ): VerifyPhoneNumberResult {
        val request = VerifyPhoneNumberCodeRequest(phoneNumber, code)
        // Any exception from the API call propagates to runCatching in invoke.
        return VerifyPhoneNumberResult(deviceApi.verifyPhoneNumberCode(request))
    }

    // Writes the message to logcat and/or Crashlytics; falls back to stdout if that fails.
    private fun log(
        type: APLogger.Type,
        message: String,
        printLogs: Boolean,
        sendToCrashlytics: Boolean,
    ) {
        // When both flags are off, as for successes in non-debug builds, nothing is logged.
        if (!printLogs && !sendToCrashlytics) return
        try {
            // The thread prefix is added unless APLogger.short is set.
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (printLogs) {
                when (type) {
                    APLogger.Type.Info -> Log.i(TAG, text)
                    APLogger.Type.Verbose -> Log.v(TAG, text)
                    APLogger.Type.Debug -> Log.d(TAG, text)
                    APLogger.Type.Warning -> Log.w(TAG, text, null)
                    APLogger.Type.Error -> Log.e(TAG, text, null)
                    else -> Unit
                }
            }
            if (sendToCrashlytics) {
                Firebase.crashlytics.log("$TAG: $text")
            }
        } catch (e: Throwable) {
            // The fallback prints the message without the thread prefix, and only when printLogs
            // is set.
            if (printLogs) {
                println("[$TAG]: $message")
            }
        }
    }

    companion object {

        private const val TAG = "VerifyPhoneNumberCodeInteractor"
    }
}
