/*
 * Streams the user's help cases, first serving the in-memory copy when one exists and then a fresh
 * list from the device API, which replaces the cached copy. The fetch runs on the IO dispatcher.
 * On failure the cache is cleared, the error is logged and the exception is rethrown to the
 * collector.
 */
package com.seldafen.base.user.help.cases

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

class GetRalreMexInteractor @Inject constructor(
    private val deviceApi: DeviceApi,
    private val memoryCache: MemoryCache,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    operator fun invoke(): Flow<List<HelpCase>> {
        return flow {
            val helpCaseList = memoryCache.helpCaseList
            // With a cached list A, a collector receives A and then the fetched list B. With no
            // cache it receives only B.
            if (helpCaseList != null) {
                emit(helpCaseList)
            }
            val list = HelpCaseList(deviceApi.getUserRalreMex())
            memoryCache.helpCaseList = list
            emit(list)
        }
            .flowOn(ioDispatcher)
            .catch { cause ->
                memoryCache.helpCaseList = null
                // This handler sits after flowOn, so it runs in the collector's context and sees
                // only upstream failures. Because the cache was cleared, a failed fetch leaves
                // nothing stale for the next call to emit first.
                logMessage(APLogger.Type.Error, "getRalreMex() error, cause=$cause", Constants.isDebug, true)
                // Rethrowing hands the failure to the collector, which may already have received
                // the cached list.
                throw cause
            }
    }

    // Writes to logcat and/or Crashlytics; falls back to stdout if that fails.
    private fun logMessage(type: APLogger.Type, message: String, toConsole: Boolean, toCrashlytics: Boolean) {
        if (!toConsole && !toCrashlytics) return
        try {
            // Unless APLogger.short is set, the text records whether logging happened on the main
            // thread.
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (toConsole) {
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
            // Console output is the only fallback, so a failed Crashlytics write is dropped when
            // toConsole is false.
            if (toConsole) {
                println("[$TAG]: $message")
            }
        }
    }

    companion object {
        private const val TAG = "GetRalreMexInteractor"
    }
}
