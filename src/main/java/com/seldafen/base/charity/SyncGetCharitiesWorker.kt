/*
 * Keeps the local charity list refreshed in the background through WorkManager. doWork runs
 * syncCharities, which calls UpdateFreshCharitiesInteractor and rethrows its failure. Any
 * throwable is logged and mapped to Result.failure, so a failed run is not retried. The companion
 * enqueues a one-time job and a periodic job; both need a connected network and carry TAG, so
 * cancel stops either kind.
 */
package com.seldafen.base.charity

import android.content.Context
import android.util.Log

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger

import java.util.concurrent.TimeUnit

/**
 * Takes the interactor as a constructor argument besides Context and WorkerParameters, so
 * instances must come from a WorkerFactory that supplies it.
 */
class SyncGetCharitiesWorker(
    context: Context,
    params: WorkerParameters,

    private val updateFreshCharitiesInteractor: UpdateFreshCharitiesInteractor,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = try {
        syncCharities()
    } catch (e: Throwable) {
        val message = "syncCharities() error, cause=$e"
        val debug = Constants.isDebug
        try {
            // Short mode logs only the message; otherwise it is prefixed with whether this runs on
            // the main thread. Logcat output is debug-only, while the Crashlytics breadcrumb is
            // written in every build.
            val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (debug) {
                Log.e(TAG, line, null)
            }
            Firebase.crashlytics.log("$TAG: $line")
        } catch (logError: Throwable) {
            // If building or writing the log line throws, the message goes to stdout in debug
            // builds only, and the job still returns failure.
            if (debug) {
                println("[$TAG]: $message")
            }
        }
        Result.failure()
    }

    private suspend fun syncCharities(): Result {
        // Rethrows the interactor's failure so doWork reports it
        updateFreshCharitiesInteractor().getOrThrow()
        return Result.success()
    }

    companion object {

        private const val TAG = "SyncGetCharitiesWorker"
        /**
         * Used with TimeUnit.DAYS, so the periodic job repeats every 2 days.
         */
        private const val DAILY_INTERVAL = 2L

        fun schedule(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val workRequest = OneTimeWorkRequestBuilder<SyncGetCharitiesWorker>().apply {
                addTag(TAG)
                setConstraints(constraints)
            }.build()
            // With KEEP under the name TAG + "OneTime", this request is dropped while a one-time
            // sync of that name is still pending or running, so repeated calls do not stack.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    TAG + "OneTime",
                    ExistingWorkPolicy.KEEP,
                    workRequest,
                )
            val debug = Constants.isDebug
            try {
                val line = if (APLogger.short) {
                    "Scheduled $TAG"
                } else {
                    "isMain=${APLogger.isMainThread()}; Scheduled $TAG"
                }
                if (debug) {
                    Log.v(TAG, line)
                }
                Firebase.crashlytics.log("$TAG: $line")
            } catch (e: Throwable) {
                if (debug) {
                    println("[$TAG]: Scheduled $TAG")
                }
            }
        }

        fun schedulePeriodic(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val workRequest = PeriodicWorkRequestBuilder<SyncGetCharitiesWorker>(DAILY_INTERVAL, TimeUnit.DAYS).apply {
                addTag(TAG)
                // The first periodic run waits 1 minute after enqueueing, then repeats at the
                // DAILY_INTERVAL spacing whenever a network is connected.
                setInitialDelay(1, TimeUnit.MINUTES)
                setConstraints(constraints)
            }.build()
            // UPDATE changes an existing periodic job named TAG in place instead of cancelling and
            // re-enqueuing it. This unique name differs from the one-time job's, so both jobs can
            // exist at once.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    TAG,
                    ExistingPeriodicWorkPolicy.UPDATE,
                    workRequest,
                )
            val debug = Constants.isDebug
            try {
                val line = if (APLogger.short) {
                    "Scheduled Periodic $TAG"
                } else {
                    "isMain=${APLogger.isMainThread()}; Scheduled Periodic $TAG"
                }
                if (debug) {
                    Log.v(TAG, line)
                }
                Firebase.crashlytics.log("$TAG: $line")
            } catch (e: Throwable) {
                if (debug) {
                    println("[$TAG]: Scheduled Periodic $TAG")
                }
            }
        }

        fun cancel(context: Context) {
            // Cancels by tag rather than by unique name, so it stops both the one-time and the
            // periodic jobs.
            WorkManager.getInstance(context).cancelAllWorkByTag(TAG)
        }

    }

}
