/*
 * Streams the transaction list, first replaying any copy held in MemoryCache and then fetching a
 * fresh one from DeviceApi, storing it in the cache and emitting it. A collector can therefore
 * receive two emissions: the cached list, then the new one. The fetch runs on the IO dispatcher,
 * and any failure clears the cache, is logged and is rethrown to the collector.
 */
package com.seldafen.base.user.payment.transactions

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.MemoryCache
import com.seldafen.base.account.DeviceApi
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTransactionsInteractor @Inject constructor(
    private val deviceApi: DeviceApi,
    private val memoryCache: MemoryCache,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    operator fun invoke(): Flow<List<Transaction>> {
        return flow {
            memoryCache.transactionList?.let {
                emit(it)
            }

            val newTransactionList = TransactionList(deviceApi.getTransactions())

            memoryCache.transactionList = newTransactionList

            emit(newTransactionList)
        }.flowOn(ioDispatcher).catch { cause ->
            memoryCache.transactionList = null

            val message = "getTransactions() error, cause=$cause"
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
                Firebase.crashlytics.log("$TAG: $line")
            } catch (e: Throwable) {
                // Fall back to stdout when the loggers are unavailable
                if (isDebug) {
                    println("[$TAG]: $message")
                }
            }

            // Rethrowing lets the collector see the error even if it already received the cached
            // list before the fetch failed; because the cache was emptied above, the next call
            // starts without a stale copy.
            throw cause
        }
    }

    companion object {

        private const val TAG = "GetTransactionsInteractor"
    }
}
