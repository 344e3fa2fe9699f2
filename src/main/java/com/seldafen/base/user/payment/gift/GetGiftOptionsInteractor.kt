/*
 * Supplies gift options as a cold flow that emits the stored database rows first and, only when
 * that list is empty, runs the update interactor, reads the database again and emits that result.
 * Each read wraps failures in a Result that becomes an empty list, so a failed read does not end
 * the flow. Work runs on the injected IO dispatcher.
 */
package com.seldafen.base.user.payment.gift

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetGiftOptionsInteractor @Inject constructor(
    private val giftOptionDatabase: GiftOptionDatabase,
    private val updateFreshGiftOptionsInteractor: UpdateFreshGiftOptionsInteractor,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher
) {

    operator fun invoke(): Flow<List<GiftOption>> {
        return flow {
            val storedGiftOptions = getStoredGiftOptions().getOrNull().orEmpty()
            emit(storedGiftOptions)
            // A non-empty cache skips the refresh, so the collector gets one emission; an empty
            // cache gives two, such as [] then the fresh list.
            if (storedGiftOptions.isNotEmpty()) return@flow

            val freshGiftOptions = getFreshGiftOptions().getOrNull().orEmpty()
            emit(freshGiftOptions)
        }.flowOn(ioDispatcher).catch {
            emit(listOf())
            logError("getGiftOptions() error, cause=$it")
            throw it
        }
    }

    private suspend fun getFreshGiftOptions(): Result<List<GiftOption>> {
        return runCatching {
            updateFreshGiftOptionsInteractor.invoke()
            // getOrThrow makes a failed re-read fail the whole refresh, which invoke then turns
            // into an empty list.
            getStoredGiftOptions().getOrThrow()
        }.onSuccess {
            logDebug("getFreshGiftOptions() success")
        }.onFailure {
            logError("getFreshGiftOptions() error, cause=$it")
        }
    }

    private fun getStoredGiftOptions(): Result<List<GiftOption>> {
        return runCatching {
            giftOptionDatabase.getAll().map { GiftOption(it) }.toList()
        }.onSuccess {
            logDebug("getStoredGiftOptions() success")
        }.onFailure {
            logError("getStoredGiftOptions() error, cause=$it")
        }
    }

    companion object {
        private const val TAG = "GetPaymentOptionsInteractor"

        // Writes to logcat and/or Crashlytics; falls back to stdout if logging itself fails.
        private fun log(type: APLogger.Type, message: String, toLogcat: Boolean, toCrashlytics: Boolean) {
            if (!toLogcat && !toCrashlytics) return
            try {
                // Short mode drops the main-thread prefix.
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (toLogcat) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(TAG, text)
                        APLogger.Type.Verbose -> Log.v(TAG, text)
                        APLogger.Type.Debug -> Log.d(TAG, text)
                        APLogger.Type.Warning -> Log.w(TAG, text, null)
                        APLogger.Type.Error -> Log.e(TAG, text, null)
                        else -> Unit
                    }
                }
                if (toCrashlytics) {
                    Firebase.crashlytics.log("$TAG: $text")
                }
            } catch (e: Throwable) {
                if (toLogcat) {
                    // The fallback prints the raw message only when logcat output was requested.
                    println("[$TAG]: $message")
                }
            }
        }

        private fun logDebug(message: String) {
            // In non-debug builds both flags are false, so the early return drops the message.
            log(APLogger.Type.Debug, message, Constants.isDebug, Constants.isDebug)
        }

        // Errors always go to Crashlytics; logcat only in debug builds.
        private fun logError(message: String) {
            log(APLogger.Type.Error, message, Constants.isDebug, true)
        }
    }
}
