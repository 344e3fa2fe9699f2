/*
 * Returns the user messages held in the user message repository and then marks them all as read,
 * running on the IO dispatcher. Both repository calls share one runCatching, so an exception from
 * either becomes a failed Result. The success log goes to logcat and Crashlytics only when the
 * debug flag is set. The failure log always reaches Crashlytics and reaches logcat only under that
 * flag.
 */
package com.seldafen.base.user.messages

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetStoredUserMessageInteractor @Inject constructor(
    private val userMessageRepository: UserMessageRepository,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(): Result<List<UserMessage>> {
        return withContext(ioDispatcher) {
            Result
                .runCatching {
                    // The list is read before markAllAsRead runs, and that list is what the caller
                    // gets. If marking throws, the list is discarded and the Result is a failure,
                    // even though the read worked.
                    val userMessageList = userMessageRepository.get()
                    userMessageRepository.markAllAsRead()
                    return@runCatching userMessageList
                }
                .onSuccess {
                    // The fixed type makes the when below always pick Debug. Both flags come from
                    // the same debug constant, so the guard is either fully on or fully off.
                    val type = APLogger.Type.Debug
                    val crashlytics = Constants.isDebug
                    val logcat = Constants.isDebug
                    if (logcat || crashlytics) {
                        try {
                            // Short mode logs the plain text. Otherwise the text is prefixed with
                            // isMain=true or isMain=false from APLogger.isMainThread().
                            val message = if (APLogger.short) {
                                "getStoredUserMessages() success"
                            } else {
                                "isMain=${APLogger.isMainThread()}; getStoredUserMessages() success"
                            }
                            if (logcat) {
                                when (type) {
                                    APLogger.Type.Info -> Log.i(TAG, message)
                                    APLogger.Type.Verbose -> Log.v(TAG, message)
                                    APLogger.Type.Debug -> Log.d(TAG, message)
                                    APLogger.Type.Warning -> Log.w(TAG, message, null)
                                    APLogger.Type.Error -> Log.e(TAG, message, null)
                                    else -> Unit
                                }
                            }
                            if (crashlytics) {
                                Firebase.crashlytics.log("$TAG: $message")
                            }
                        } catch (t: Throwable) {
                            // Fall back to stdout when logging itself fails
                            if (logcat) {
                                // If Log or Crashlytics throws, this prints only the unprefixed
                                // success text.
                                println("[$TAG]: getStoredUserMessages() success")
                            }
                        }
                    }
                }
                .onFailure { cause ->
                    val message = "getStoredUserMessages() error, cause=$cause"
                    val type = APLogger.Type.Error
                    // This flag gates logcat only. The Crashlytics call below is unconditional, so
                    // a failure is reported to Crashlytics whatever the debug setting.
                    val logcat = Constants.isDebug
                    try {
                        val fullMessage = if (APLogger.short) {
                            message
                        } else {
                            "isMain=${APLogger.isMainThread()}; $message"
                        }
                        if (logcat) {
                            when (type) {
                                APLogger.Type.Info -> Log.i(TAG, fullMessage)
                                APLogger.Type.Verbose -> Log.v(TAG, fullMessage)
                                APLogger.Type.Debug -> Log.d(TAG, fullMessage)
                                APLogger.Type.Warning -> Log.w(TAG, fullMessage, null)
                                APLogger.Type.Error -> Log.e(TAG, fullMessage, null)
                                else -> Unit
                            }
                        }
                        Firebase.crashlytics.log("$TAG: $fullMessage")
                    } catch (t: Throwable) {
                        // Fall back to stdout when logging itself fails
                        if (logcat) {
                            // The fallback prints the message with its cause but without the
                            // thread prefix.
                            println("[$TAG]: $message")
                        }
                    }
                }
        }
    }

    companion object {
        private const val TAG = "GetStoredUserMessageInteractor"
    }
}
