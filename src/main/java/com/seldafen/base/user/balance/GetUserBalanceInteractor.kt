/*
 * Streams the user's balance: first the cached value if asked for, then a fresh one from UserApi,
 * with or without details. The fresh result is saved in MemoryCache and then emitted. Work before
 * flowOn runs on the IO dispatcher, while catch sits after flowOn and so runs in the collector's
 * context. On failure the cache is cleared, UserBalance.none is emitted and the error is logged.
 */
package com.seldafen.base.user.balance

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.MemoryCache
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.user.UserApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetUserBalanceInteractor @Inject constructor(
    private val userApi: UserApi,
    private val memoryCache: MemoryCache,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    operator fun invoke(withDetails: Boolean, loadFromStorage: Boolean) = flow {
        // With loadFromStorage set, a cached balance is emitted before the request, so collectors
        // may get two values; an empty cache emits nothing here.
        if (loadFromStorage) {
            val storedData = memoryCache.userBalance
            storedData?.let { emit(it) }
        }

        val balanceEntity = if (withDetails) {
            userApi.getBalanceDetails()
        } else {
            userApi.getBalance()
        }

        val newData = UserBalance(balanceEntity)
        // do not overwrite stored paymentRequests if a new one is empty
        val currentPaymentRequests = memoryCache.userBalance?.paymentRequests
        // Example: the fetched list is empty and the cache holds two requests, so the cache keeps
        // those two; with nothing cached, an empty list is stored.
        val copyNewData = newData.copy(
            paymentRequests = newData.paymentRequests.ifEmpty {
                currentPaymentRequests ?: emptyList()
            },
        )
        memoryCache.userBalance = copyNewData
        // Collectors get the unmerged newData, so its paymentRequests may be empty even while the
        // cache holds some.
        emit(newData)
    }
        .flowOn(ioDispatcher)
        .catch { e ->
            memoryCache.userBalance = null
            emit(UserBalance.none)
            val msg = "getUserBalance() error, cause=$e"
            val debug = Constants.isDebug
            try {
                val text = if (APLogger.short) msg else "isMain=${APLogger.isMainThread()}; $msg"
                if (debug) {
                    Log.e(TAG, text, null)
                }
                Firebase.crashlytics.log("$TAG: $text")
            } catch (logError: Throwable) {
                if (debug) {
                    println("[$TAG]: $msg")
                }
            }
            // a missing balance is not rethrown
            if (e.message?.contains("No balance found") == true) {
                UserBalance.none
            } else {
                throw e
            }
        }

    companion object {
        private const val TAG = "GetUserBalanceInteractor"
    }
}
