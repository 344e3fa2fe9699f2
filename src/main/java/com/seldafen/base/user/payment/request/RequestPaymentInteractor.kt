/*
 * Sends a payment request through DeviceApi on the IO dispatcher and returns the outcome as a
 * Result instead of throwing. The request is wrapped in PaymentRequestRequestResponse for the
 * call, and the reply is turned back into a PaymentRequest. Success and failure are each logged to
 * logcat and Crashlytics, depending on Constants.isDebug.
 */
package com.seldafen.base.user.payment.request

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

class RequestPaymentInteractor @Inject constructor(
    private val deviceApi: DeviceApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    suspend operator fun invoke(
        request: PaymentRequest
    ): Result<PaymentRequest> {
        return withContext(ioDispatcher) {
            // runCatching turns any exception from the wrapping, the API call or the conversion
            // into a failed Result, so callers must check the Result rather than catch.
            runCatching { PaymentRequest(deviceApi.requestPayment(PaymentRequestRequestResponse(request))) }
                .onSuccess {
                    val message = "requestPayment() success"
                    val isDebug = Constants.isDebug
                    // Both flags read Constants.isDebug, so in debug builds a success is logged to
                    // logcat and Crashlytics together, and in other builds it is not logged at
                    // all.
                    val isLogcat = Constants.isDebug
                    if (isLogcat || isDebug) {
                        try {
                            // When APLogger.short is set the thread prefix is dropped; otherwise
                            // the line starts with the value of APLogger.isMainThread().
                            val line = if (APLogger.short) {
                                message
                            } else {
                                "isMain=${APLogger.isMainThread()}; $message"
                            }
                            if (isLogcat) {
                                Log.d(TAG, line)
                            }
                            if (isDebug) {
                                Firebase.crashlytics.log("$TAG: $line")
                            }
                        } catch (e: Throwable) {
                            // Fall back to stdout when the loggers are unavailable
                            if (isLogcat) {
                                println("[$TAG]: $message")
                            }
                        }
                    }
                }
                .onFailure {
                    val message = "requestPayment() error, cause=$it"
                    val isDebug = Constants.isDebug
                    try {
                        val line = if (APLogger.short) {
                            message
                        } else {
                            "isMain=${APLogger.isMainThread()}; $message"
                        }
                        if (isDebug) {
                            Log.e(TAG, line, null)
                        }
                        // Unlike a success, a failure goes to Crashlytics in every build, while
                        // logcat output stays debug-only.
                        Firebase.crashlytics.log("$TAG: $line")
                    } catch (e: Throwable) {
                        // Fall back to stdout when the loggers are unavailable
                        if (isDebug) {
                            println("[$TAG]: $message")
                        }
                    }
                }
        }
    }

    companion object {

        private const val TAG = "RequestPaymentInteractor"
    }
}
