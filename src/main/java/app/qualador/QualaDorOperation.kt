/*
 * Runs a throttled background check. At most once per hour it schedules a user-response sync, and
 * it also schedules a device sync when the stored device sync time is more than five days old.
 * runQualaDor switches to the injected dispatcher and claims the hourly slot through
 * tryMarkQualaDor, which records the current time before any work runs. It then calls
 * checkLastSyncDate. Both timestamps live in the injected SharedPreferences under the companion
 * keys, and this class only reads the second key.
 */
package app.qualador

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.config.device.SyncDeviceWorker
import com.seldafen.base.legacy_survey.user_response.SyncUserResponseWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class QualaDorOperation constructor(
    private val sharedPreferences: SharedPreferences,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Returns true and stores the current time when the saved time is older than delay. A missing
     * key reads as 0, so the first call passes. With a delay of 3,600,000 ms, a check saved 59
     * minutes ago returns false and leaves the value unchanged. apply updates the in-memory value
     * at once, so the next read sees it before the disk write completes.
     */
    private fun tryMarkQualaDor(sharedPreferences: SharedPreferences, delay: Long): Boolean {
        val currentTime = System.currentTimeMillis()

        val lastCheck = sharedPreferences.getLong(LAST_REGULAR_CHECK_DATE, 0)
        val nowMinusDelay = currentTime - delay

        if (lastCheck < nowMinusDelay) {
            logDebug("Checking last saved time for: $LAST_REGULAR_CHECK_DATE")
            sharedPreferences.edit().putLong(
                LAST_REGULAR_CHECK_DATE,
                currentTime
            ).apply()
            logDebug(
                "Saved last checked time for: $LAST_REGULAR_CHECK_DATE = " +
                    DateFormat.getInstance().format(currentTime)
            )
            return true
        }
        return false
    }

    suspend fun runQualaDor(context: Context) {
        withContext(ioDispatcher) {
            // runCatching swallows every failure, including the CancellationException below, so
            // runQualaDor never throws to its caller.
            runCatching {
                logDebug("Regular check started")

                // The timestamp is saved before anything is scheduled, so a failure in scheduling
                // still uses up the hour. When the slot is not free, the throw leaves runCatching
                // and nothing is scheduled.
                tryMarkQualaDor(
                    sharedPreferences,
                    delay = 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds
                ) || throw CancellationException("Regular check date did not pass")

                SyncUserResponseWorker.schedule(context)

                checkLastSyncDate(context, sharedPreferences)
            }
        }
    }

    private fun checkLastSyncDate(context: Context, sharedPreferences: SharedPreferences) {
        // A missing key reads as 0 (the epoch), so a device with no stored sync date schedules the
        // device sync. before is strict, so a sync exactly five days ago does not trigger one.
        val lastSyncDate = Date(sharedPreferences.getLong(SELNETRA_LAST_SYNC_DATE, 0L))
        val nowMinus5Days = Date(Date().time - 5.toDuration(DurationUnit.DAYS).inWholeMilliseconds)

        logDebug("nowMinus5Days: $nowMinus5Days, lastSyncDate: $lastSyncDate")
        if (lastSyncDate.before(nowMinus5Days)) {
            SyncDeviceWorker.schedule(context)
        }
    }

    // Debug builds only: writes to logcat and Crashlytics, falls back to stdout on failure
    private fun logDebug(message: String) {
        // Both switches read the same flag, so both outputs are attempted or neither is.
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            try {
                // The fallback println below prints the bare message, without the thread prefix,
                // whatever APLogger.short says.
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (logToConsole) {
                    Log.d(TAG, text)
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$TAG: $text")
                }
            } catch (e: Throwable) {
                if (logToConsole) {
                    println("[$TAG]: $message")
                }
            }
        }
    }

    companion object {
        private const val TAG = "QualaDorOperation"
        private const val LAST_REGULAR_CHECK_DATE = "LAST_REGULAR_CHECK_DATE"
        private const val SELNETRA_LAST_SYNC_DATE = "SELNETRA_LAST_SYNC_DATE"
    }
}
