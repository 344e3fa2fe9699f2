/*
 * Cancels a payment through the device API on the I/O dispatcher and hands the outcome back as a
 * Result instead of throwing. invoke wraps the payment id in a request, converts the API reply
 * into a PaymentRequest, logs the success or failure through the private log helper, then returns
 * that same Result. An exception from either the API call or the conversion becomes a failure.
 */
package com.seldafen.base.user.payment.cancel

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.DeviceApi
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.user.payment.request.PaymentRequest
import com.seldafen.base.user.payment.request.PaymentRequestRequestResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CancelPaymentInteractor @Inject constructor(
    private val deviceApi: DeviceApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Callers call the instance like a function; errors come back inside the Result, so check
     * isSuccess or use getOrNull rather than a try block.
     */
    suspend operator fun invoke(paymentId: Long): Result<PaymentRequest> {
        return withContext(ioDispatcher) {
            log("cancelPayment() paymentId=$paymentId", APLogger.Type.Debug)
            val response = runCatching {
                deviceApi.cancelPayment(PaymentRequestRequestResponse(paymentId))
            }.mapCatching { request ->
                PaymentRequest(request)
            }
            // Failures always reach Crashlytics, even in release builds. Successes are logged only
            // in debug builds, because both defaults follow Constants.isDebug.
            response.onSuccess { result ->
                log("cancelPayment() success, result=$result", APLogger.Type.Debug)
            }.onFailure { cause ->
                log("cancelPayment() error, cause=$cause", APLogger.Type.Error, logToCrashlytics = true)
            }
            // The Result is returned unchanged by the logging calls, so the caller still gets the
            // failure cause.
            response
        }
    }

    // Writes to Logcat and/or Crashlytics; falls back to stdout if logging fails
    private fun log(
        message: String,
        type: APLogger.Type,
        logToConsole: Boolean = Constants.isDebug,
        logToCrashlytics: Boolean = Constants.isDebug
    ) {
        // With both flags off nothing is built or written; in release builds the success log
        // returns here.
        if (!logToConsole && !logToCrashlytics) return
        try {
            // Unless APLogger.short is set, the text gets a prefix saying whether it was logged on
            // the main thread.
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (logToConsole) {
                // Types outside these five print nothing to Logcat but can still reach
                // Crashlytics.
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
            // The fallback prints the raw message without the prefix, and only if console output
            // was asked for, so a Crashlytics-only log that fails is silently dropped.
            if (logToConsole) {
                println("[$TAG]: $message")
            }
        }
    }

    companion object {
        private const val TAG = "CancelPaymentInteractor"
    }

}
