/*
 * Supplies the help question list as a cold flow that reads MemoryCache first. Unless the caller
 * asks for memory only and memory already holds a value, it then fetches from DeviceApi, stores
 * the result in the cache and emits it. The fetch runs on the injected IO dispatcher. The error
 * handler sits after flowOn, so it runs in the collector's context, where it clears the cache,
 * logs the failure and rethrows it.
 */
package com.seldafen.base.user.help

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.MemoryCache
import com.seldafen.base.account.DeviceApi
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

/**
 * 1. MemoryCache is the only source of truth. Save new data there.
 * 2a. If [loadOnlyFromMemory] and memory holds a value, one-shot emit of that value & finish.
 * 2b. Otherwise emit the memory value (if any) & query network.
 */
class GetHelpQuestionsInteractor @Inject constructor(
    private val deviceApi: DeviceApi,
    private val memoryCache: MemoryCache,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    operator fun invoke(loadOnlyFromMemory: Boolean): Flow<List<HelpQuestion>> {
        return flow {
            val cachedValue: List<HelpQuestion>? = memoryCache.helpQuestionList

            // Memory-only mode falls through to the network when the cache is empty, so
            // loadOnlyFromMemory=true with a null cache still makes one request.
            if (loadOnlyFromMemory && cachedValue != null) {
                emit(cachedValue)
                return@flow
            }
            // With a cached value and loadOnlyFromMemory=false the flow emits twice: the cached
            // list first, then the fresh one.
            if (cachedValue != null) {
                emit(cachedValue)
            }

            val getHelpDataResponse = deviceApi.getHelpData()
            val data = HelpQuestionList(getHelpDataResponse)
            // The cache is written before emitting, so code reading memoryCache during this
            // emission already sees the new list.
            memoryCache.helpQuestionList = data
            emit(data)
        }
            .flowOn(ioDispatcher)
            .catch { cause ->
                memoryCache.helpQuestionList = null
                // A failed fetch also wipes a value that was already emitted from cache, so the
                // next call goes to the network even in memory-only mode.
                val message = "getHelpData() error, cause=$cause"
                // The type is fixed to Error, so in debug builds the when below logs through
                // Log.e.
                val type = APLogger.Type.Error
                val debug = Constants.isDebug
                try {
                    val text = if (APLogger.short) {
                        message
                    } else {
                        "isMain=${APLogger.isMainThread()}; $message"
                    }
                    if (debug) {
                        when (type) {
                            APLogger.Type.Info -> Log.i(TAG, text)
                            APLogger.Type.Verbose -> Log.v(TAG, text)
                            APLogger.Type.Debug -> Log.d(TAG, text)
                            APLogger.Type.Warning -> Log.w(TAG, text, null)
                            APLogger.Type.Error -> Log.e(TAG, text, null)
                            else -> Unit
                        }
                    }
                    Firebase.crashlytics.log("$TAG: $text")
                } catch (e: Throwable) {
                    // Fall back to stdout when Android logging or Crashlytics is unavailable
                    if (debug) {
                        println("[$TAG]: $message")
                    }
                }
                // Rethrowing after logging keeps the failure visible to the collector.
                throw cause
            }
    }

    companion object {
        private const val TAG = "GetHelpDataInteractor"
    }
}
