/*
 * Fetches gift cards from DeviceApi, converts them with GiftOptionList and passes the list to
 * GiftOptionDatabase.update, all on the IO dispatcher. Any exception from the fetch, the
 * conversion or the update is caught by runCatching and returned as a failed Result instead of
 * being thrown. A success is logged only when Constants.isDebug is true. A failure always goes to
 * Crashlytics, and to Logcat only in debug.
 */
package com.seldafen.base.user.payment.gift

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

class UpdateFreshGiftOptionsInteractor @Inject constructor(
    private val deviceApi: DeviceApi,
    private val giftOptionDatabase: GiftOptionDatabase,
    @param:IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * withContext moves the network and database work off the caller's thread and returns the
     * Result from runCatching once that work ends.
     */
    suspend operator fun invoke(): Result<Unit> = withContext(ioDispatcher) {
        runCatching {
            val newOptions = GiftOptionList(
                deviceApi.getGiftCards()
            )
            // Reached only after the whole response has converted, so a failed fetch or conversion
            // leaves the stored options untouched by this call.
            giftOptionDatabase.update(
                giftOptionList = newOptions
            )
            // Makes the block's value Unit, so the function returns Result<Unit> whatever update
            // returns.
            Unit
        }
            .onSuccess {
                // Both flags read Constants.isDebug, so when it is false a success produces no
                // output at all.
                val useLog = Constants.isDebug
                val useCrashlytics = Constants.isDebug
                if (useLog || useCrashlytics) {
                    try {
                        // With APLogger.short the message is bare; otherwise it is prefixed with
                        // the result of APLogger.isMainThread().
                        val message = if (APLogger.short) {
                            "updateGiftOptions() success"
                        } else {
                            "isMain=${APLogger.isMainThread()}; updateGiftOptions() success"
                        }
                        if (useLog) {
                            Log.d(TAG, message)
                        }
                        if (useCrashlytics) {
                            Firebase.crashlytics.log("$TAG: $message")
                        }
                    } catch (e: Throwable) {
                        // Fall back to stdout when logging itself fails
                        if (useLog) {
                            println("[$TAG]: updateGiftOptions() success")
                        }
                    }
                }
            }
            .onFailure { error ->
                val text = "updateGiftOptions() error, cause=$error"
                val useLog = Constants.isDebug
                // Unlike the success branch, this writes to Crashlytics regardless of
                // Constants.isDebug; only the Logcat line depends on it.
                try {
                    val message = if (APLogger.short) {
                        text
                    } else {
                        "isMain=${APLogger.isMainThread()}; $text"
                    }
                    if (useLog) {
                        Log.e(TAG, message, null)
                    }
                    Firebase.crashlytics.log("$TAG: $message")
                } catch (e: Throwable) {
                    // Fall back to stdout when logging itself fails
                    if (useLog) {
                        println("[$TAG]: $text")
                    }
                }
            }
    }

    companion object {
        /**
         * Prefix for every Logcat, Crashlytics and stdout line from this class.
         */
        private const val TAG: String = "UpdateFreshGiftOptionsInteractor"
    }
}
