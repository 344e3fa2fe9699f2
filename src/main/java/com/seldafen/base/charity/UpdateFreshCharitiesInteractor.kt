/*
 * Downloads the charity list from DeviceApi and writes it to CharityDatabase on the IO dispatcher,
 * returning the outcome as a Result instead of throwing. A failure is logged and then handed back,
 * so callers such as the sync worker decide how to react.
 */
package com.seldafen.base.charity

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

class UpdateFreshCharitiesInteractor @Inject constructor(
    private val deviceApi: DeviceApi,
    private val charityDatabase: CharityDatabase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    suspend operator fun invoke(): Result<Unit> = withContext(ioDispatcher) {
        // Captures any throwable from the fetch or the database write; if getCharities fails,
        // update is never called and the database is not touched.
        runCatching {
            charityDatabase.update(
                CharityList(deviceApi.getCharities())
            )
            // Makes the block's value Unit, so the result is Result<Unit> whatever update returns.
            Unit
        }.onSuccess {
            // Success is only reported in debug builds
            val debug = Constants.isDebug
            if (debug) {
                try {
                    val line = if (APLogger.short) {
                        "updateCharities() success"
                    } else {
                        "isMain=${APLogger.isMainThread()}; updateCharities() success"
                    }
                    Log.d(TAG, line)
                    Firebase.crashlytics.log("$TAG: $line")
                } catch (e: Throwable) {
                    println("[$TAG]: updateCharities() success")
                }
            }
        }.onFailure {
            val message = "updateCharities() error, cause=$it"
            val debug = Constants.isDebug
            try {
                // The failure goes to Crashlytics in every build and to logcat only in debug. If
                // logging itself throws, stdout is the debug-only fallback, and the failure Result
                // is returned unchanged.
                val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (debug) {
                    Log.e(TAG, line, null)
                }
                Firebase.crashlytics.log("$TAG: $line")
            } catch (e: Throwable) {
                if (debug) {
                    println("[$TAG]: $message")
                }
            }
        }
    }

    companion object {
        private const val TAG = "UpdateFreshCharitiesInteractor"
    }

}
