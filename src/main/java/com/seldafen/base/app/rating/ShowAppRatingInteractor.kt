/*
 * Decides whether to show the rating prompt from a stored preference flag and the user's payment
 * requests. It logs the decision in debug builds, then stores the flag whenever the answer is
 * true.
 */
package com.seldafen.base.app.rating

import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.user.balance.UserBalance
import com.seldafen.base.user.payment.PaymentType
import com.seldafen.base.user.payment.request.PaymentRequest
import javax.inject.Inject

// Rules:
// 1. Show at most once: the "never" flag is saved as soon as the rating is shown
// 2. At least one completed non-donation payment
class ShowAppRatingInteractor @Inject constructor(private val sharedPreferences: SharedPreferences) {

    companion object {
        private const val TAG = "ShowAppRatingInteractor"
    }

    operator fun invoke(userBalance: UserBalance): Boolean {
        val neverShow = sharedPreferences.getBoolean("RATING_NEVER", false)
        // One request that is Complete and not Donate is enough, and an empty list gives false.
        val paymentCompleted = userBalance.paymentRequests.any {
            it.paymentType != PaymentType.Donate && it.paymentStatus == PaymentRequest.PaymentStatus.Complete
        }
        val show = !neverShow && paymentCompleted
        val message = "shouldShowRating(), show=$show, neverShow=$neverShow, paymentCompleted=$paymentCompleted"
        val type = APLogger.Type.Debug
        // Both log outputs follow the debug flag, so release builds skip the whole logging block.
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            try {
                // Short mode leaves out the main-thread prefix.
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (logToConsole) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(TAG, text)
                        APLogger.Type.Verbose -> Log.v(TAG, text)
                        APLogger.Type.Debug -> Log.d(TAG, text)
                        APLogger.Type.Warning -> Log.w(TAG, text, null)
                        APLogger.Type.Error -> Log.e(TAG, text, null)
                        else -> {}
                    }
                }
                // This is sent as a breadcrumb log line, not as a recorded error.
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$TAG: $text")
                }
            } catch (e: Throwable) {
                if (logToConsole) {
                    println("[$TAG]: $message")
                }
            }
        }
        // The flag is saved only when the result is true, so users who don't yet qualify are
        // checked again on later calls. apply() writes asynchronously.
        if (show) {
            saveNeverShowRating()
        }
        return show
    }

    private fun saveNeverShowRating() {
        sharedPreferences.edit().putBoolean("RATING_NEVER", true).apply()
    }
}
