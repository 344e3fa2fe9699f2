/*
 * Supplies the list of payment options as a flow, drawing on an in-memory cache, a local database
 * and the network. Normally the flow serves memoryCache first, then stored options, and calls
 * userApi only when storage yields nothing. The fresh result is written to the database and can
 * trigger a gift-option refresh. The database and network branches put what they emit into
 * memoryCache, and any error escaping the flow clears that cache, emits an empty list and
 * rethrows.
 */
package com.seldafen.base.user.payment

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.MemoryCache
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.user.UserApi
import com.seldafen.base.user.payment.gift.UpdateFreshGiftOptionsInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetPaymentOptionsInteractor @Inject constructor(
    private val userApi: UserApi,
    private val paymentOptionDatabase: PaymentOptionDatabase,
    private val updateFreshGiftOptionsInteractor: UpdateFreshGiftOptionsInteractor,
    internal val memoryCache: MemoryCache,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * With loadOnlyFresh true the network is always hit and memoryCache is neither read nor
     * written. A fetch failure is rethrown into the catch below, and no Unknown filter is applied.
     */
    operator fun invoke(loadOnlyFresh: Boolean = false): Flow<List<PaymentOption>> = flow {
        if (loadOnlyFresh) {
            val freshOptions = getFreshPaymentOptions().getOrThrow()
            emit(freshOptions)
        } else {
            val memoryOptions = memoryCache.paymentOptionList

            // A null or empty cached list falls through to storage, so an empty cache never
            // short-circuits.
            if (!memoryOptions.isNullOrEmpty()) {
                log(APLogger.Type.Debug, "getMemoryPaymentOptions() success", Constants.isDebug, Constants.isDebug)
                emit(memoryOptions)
            } else {
                // A storage failure is treated like an empty store: getOrNull gives null, which
                // becomes an empty list that is still emitted.
                val storedPaymentOptions = getStoredPaymentOptions().getOrNull()?.filter {
                    it.paymentType != PaymentType.Unknown
                } ?: listOf()
                memoryCache.paymentOptionList = storedPaymentOptions
                emit(storedPaymentOptions)

                // Collectors can thus receive two emissions, an empty list followed by the network
                // result. A failed fetch yields another empty list here rather than an error.
                if (storedPaymentOptions.isEmpty()) {
                    val freshPaymentOptions = getFreshPaymentOptions().getOrNull()?.filter {
                        it.paymentType != PaymentType.Unknown
                    } ?: listOf()
                    memoryCache.paymentOptionList = freshPaymentOptions
                    emit(freshPaymentOptions)
                }
            }
        }
    }.flowOn(ioDispatcher).catch {
        memoryCache.paymentOptionList = null
        emit(listOf())
        log(APLogger.Type.Error, "getPaymentOptions() error, cause=$it", Constants.isDebug, true)
        throw it
    }

    private suspend fun getFreshPaymentOptions(): Result<List<PaymentOption>> =
        runCatching {
            val paymentOptions = userApi.getPaymentOptions()
            // The emitted options come from update's return value, not directly from the API
            // response.
            paymentOptionDatabase.update(PaymentOptionList(paymentOptions))
                .map { PaymentOption(it) }
                .toList()
                .also { options ->
                    if (options.find { it.optionName.equals("GiftCard", true) } != null) {
                        updateFreshGiftOptionsInteractor()
                    }
                }
        }.onSuccess {
            log(APLogger.Type.Debug, "getFreshPaymentOptions() success", Constants.isDebug, Constants.isDebug)
        }.onFailure {
            log(APLogger.Type.Error, "getFreshPaymentOptions() error, cause=$it", Constants.isDebug, true)
        }

    private fun getStoredPaymentOptions(): Result<List<PaymentOption>> =
        runCatching {
            paymentOptionDatabase.getAll().map { PaymentOption(it) }.toList()
        }.onSuccess {
            log(APLogger.Type.Debug, "getStoredPaymentOptions() success", Constants.isDebug, Constants.isDebug)
        }.onFailure {
            log(APLogger.Type.Error, "getStoredPaymentOptions() error, cause=$it", Constants.isDebug, true)
        }

    // Writes to logcat and/or Crashlytics; falls back to stdout if logging itself fails
    private fun log(type: APLogger.Type, message: String, logToConsole: Boolean, logToCrashlytics: Boolean) {
        // Debug calls pass Constants.isDebug for both sinks, so in non-debug builds they are
        // skipped entirely, while errors always reach Crashlytics.
        if (!logToConsole && !logToCrashlytics) return
        try {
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
            if (logToCrashlytics) {
                Firebase.crashlytics.log("$TAG: $text")
            }
        } catch (e: Throwable) {
            // The fallback prints the bare message without the thread prefix, and only when
            // console output was requested.
            if (logToConsole) {
                println("[$TAG]: $message")
            }
        }
    }

    companion object {
        private const val TAG = "GetPaymentOptionsInteractor"
    }
}
