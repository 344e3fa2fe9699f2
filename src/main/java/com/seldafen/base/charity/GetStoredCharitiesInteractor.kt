/*
 * Loads stored charities on the IO dispatcher and returns them as a Result, so a database error
 * comes back as a failure instead of being thrown. Successes are logged only in debug builds,
 * while failures always go to Crashlytics. If the logging itself throws, the plain message is
 * printed to the console when console logging is on.
 */
package com.seldafen.base.charity

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetStoredCharitiesInteractor @Inject constructor(
    private val charityDatabase: CharityDatabase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * apply returns its receiver, so the caller gets the same Result after the logging has run.
     */
    suspend operator fun invoke(): Result<List<Charity>> = withContext(ioDispatcher) {
        // runCatching turns an exception from the query or the mapping into a failed Result, and
        // the list keeps the priority order the database returned.
        runCatching { charityDatabase.get().let(::CharityList).toList() }
            .apply {
                onSuccess { charities ->
                    val message = "getStoredCharities() success, charities=${charities.map { it.name }}"
                    // Debug messages go to Logcat and Crashlytics only in debug builds
                    val logToCrashlytics = Constants.isDebug
                    val logToConsole = Constants.isDebug
                    if (logToConsole || logToCrashlytics) {
                        try {
                            // When APLogger.short is false, the text gets an isMain prefix from
                            // APLogger.isMainThread().
                            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                            if (logToConsole) {
                                Log.d(TAG, text)
                            }
                            if (logToCrashlytics) {
                                Firebase.crashlytics.log("$TAG: $text")
                            }
                        } catch (e: Throwable) {
                            // The fallback prints the message without the prefix, and only when
                            // console logging is on.
                            if (logToConsole) {
                                println("[$TAG]: $message")
                            }
                        }
                    }
                }
                onFailure { cause ->
                    val message = "getStoredCharities() error, cause=$cause"
                    // Errors always go to Crashlytics, to Logcat only in debug builds
                    val logToConsole = Constants.isDebug
                    try {
                        val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                        if (logToConsole) {
                            Log.e(TAG, text, null)
                        }
                        // This call runs on every failure, whatever the build type, unlike the
                        // success path.
                        Firebase.crashlytics.log("$TAG: $text")
                    } catch (e: Throwable) {
                        if (logToConsole) {
                            println("[$TAG]: $message")
                        }
                    }
                }
            }
    }

    companion object {
        private const val TAG = "GetStoredCharitiesInteractor"
    }
}
