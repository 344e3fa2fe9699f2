/*
 * Verifies a phone number through DeviceApi on the injected IO dispatcher and returns the outcome
 * as a Result instead of throwing. invoke logs the request, runs verifyPhoneNumber inside
 * runCatching, then logs success or failure and returns that same Result. Request and success
 * logging happen only when Constants.isDebug is true, while failure text is written to the
 * Crashlytics log in every build. Each logging block catches its own throwables and falls back to
 * println when Logcat output is enabled.
 */
package com.seldafen.base.account.phone.verify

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

class VerifyPhoneNumberInteractor @Inject constructor(
    private val deviceApi: DeviceApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Builds the request body, calls the API and wraps the response; it neither switches
     * dispatchers nor catches anything, so exceptions reach invoke's runCatching.
     */
    internal suspend fun verifyPhoneNumber(phoneNumber: String): VerifyPhoneNumberResult {
        val response = deviceApi.verifyPhoneNumber(phoneNumber = VerifyPhoneNumberRequest(phoneNumber))
        val verifyPhoneNumberResult = VerifyPhoneNumberResult(response)

        return verifyPhoneNumberResult
    }

    /**
     * As an operator, callers write interactor(number); onSuccess and onFailure return their
     * receiver, so the caller gets the runCatching Result unchanged.
     */
    suspend operator fun invoke(phoneNumber: String): Result<VerifyPhoneNumberResult> =
        withContext(
            context = ioDispatcher,
            block = {
                val invokeMessage = "invoke() phoneNumber=$phoneNumber"
                val invokeToCrashlytics = Constants.isDebug
                val invokeToLogcat = Constants.isDebug
                if (invokeToLogcat || invokeToCrashlytics) {
                    try {
                        // When APLogger.short is false, the text is prefixed with whether the
                        // current thread is the main thread.
                        val text = if (APLogger.short) {
                            invokeMessage
                        } else {
                            "isMain=${APLogger.isMainThread()}; $invokeMessage"
                        }
                        if (invokeToLogcat) {
                            Log.d(TAG, text)
                        }
                        if (invokeToCrashlytics) {
                            Firebase.crashlytics.log("$TAG: $text")
                        }
                    } catch (e: Throwable) {
                        // Fall back to stdout when logging itself fails
                        if (invokeToLogcat) {
                            // The fallback prints the bare message without the thread prefix.
                            println("[$TAG]: $invokeMessage")
                        }
                    }
                }

                runCatching {
                    // Any exception thrown by the request or by building the result becomes
                    // Result.failure here.
                    verifyPhoneNumber(phoneNumber)
                }
                    .onSuccess { result ->
                        val message = "verifyPhoneNumber() success, result=$result"
                        val toCrashlytics = Constants.isDebug
                        val toLogcat = Constants.isDebug
                        if (toLogcat || toCrashlytics) {
                            try {
                                val text = if (APLogger.short) {
                                    message
                                } else {
                                    "isMain=${APLogger.isMainThread()}; $message"
                                }
                                if (toLogcat) {
                                    Log.d(TAG, text)
                                }
                                if (toCrashlytics) {
                                    Firebase.crashlytics.log("$TAG: $text")
                                }
                            } catch (e: Throwable) {
                                if (toLogcat) {
                                    println("[$TAG]: $message")
                                }
                            }
                        }
                    }
                    .onFailure { error ->
                        val message = "verifyPhoneNumber() error, cause=$error"
                        val toLogcat = Constants.isDebug
                        // Unlike the other two logging blocks, this one has no outer debug check,
                        // because the Crashlytics write below runs in every build.
                        try {
                            val text = if (APLogger.short) {
                                message
                            } else {
                                "isMain=${APLogger.isMainThread()}; $message"
                            }
                            if (toLogcat) {
                                // With a null throwable, Logcat gets only the error's string form,
                                // not its stack trace.
                                Log.e(TAG, text, null)
                            }
                            // Errors always go to Crashlytics
                            Firebase.crashlytics.log("$TAG: $text")
                        } catch (e: Throwable) {
                            if (toLogcat) {
                                println("[$TAG]: $message")
                            }
                        }
                    }
            }
        )

    companion object {
        // Used as the Logcat tag and as the prefix of each Crashlytics and stdout line.
        private const val TAG = "VerifyPhoneNumberInteractor"
    }
}
