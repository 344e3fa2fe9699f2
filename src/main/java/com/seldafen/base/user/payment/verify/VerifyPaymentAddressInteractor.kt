package com.seldafen.base.user.payment.verify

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

class VerifyPaymentAddressInteractor @Inject constructor(
        private val deviceApi: DeviceApi,
        @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Returns a success with verified=false whenever the API call or mapping fails, so the failure
     * branch logs only if building that fallback throws; the original error is logged before falling back.
     */
    suspend operator fun invoke(address: VerifyPaymentAddress): Result<VerifyPaymentAddress> = withContext(ioDispatcher) {
        log(APLogger.Type.Debug, "verifyPaymentAddress() verification=$address")
        val value = runCatching { deviceApi.verifyPaymentAddress(
                VerifyPaymentAddressRequestResponse(address)) }.mapCatching { VerifyPaymentAddress(it) }
        // On failure, fall back to an unverified copy of the request
        val data = value.recoverCatching { e ->
                log(APLogger.Type.Error, "verifyPaymentAddress() failed, returning unverified, cause=$e", crashlytics = true)
                VerifyPaymentAddress(
                address.email,
                address.paymentId,
                address.verificationCode,
                false
        ) }
                .onSuccess { log(APLogger.Type.Debug, "verifyPaymentAddress() success, result=$it") }
                .onFailure { log(APLogger.Type.Error, "verifyPaymentAddress() error, cause=$it", crashlytics = true) }
        return@withContext data
    }

    // Writes the message to logcat and/or Crashlytics, prefixed with the thread info unless short logging is on
    private fun log(
            type: APLogger.Type,
            message: String,
            logcat: Boolean = Constants.isDebug,
            crashlytics: Boolean = Constants.isDebug
    ) {
        // Both flags default to Constants.isDebug, so in release builds only calls passing
        // crashlytics=true, like the error path above, produce any output.
        if (!logcat && !crashlytics) return
        try {
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (logcat) {
                when (type) {
                    APLogger.Type.Info -> Log.i(TAG, text)
                    APLogger.Type.Verbose -> Log.v(TAG, text)
                    APLogger.Type.Debug -> Log.d(TAG, text)
                    // A null throwable is passed, so only the text is logged.
                    APLogger.Type.Warning -> Log.w(TAG, text, null)
                    APLogger.Type.Error -> Log.e(TAG, text, null)
                    else -> {}
                }
            }
            if (crashlytics) {
                Firebase.crashlytics.log("$TAG: $text")
            }
        } catch (e: Throwable) {
            // If Log or Crashlytics throws, the message goes to stdout without the thread prefix,
            // but only when logcat output was requested.
            if (logcat) {
                println("[$TAG]: $message")
            }
        }
    }

    companion object {
        private const val TAG = "VerifyPaymentAddressInteractor"
    }
}
