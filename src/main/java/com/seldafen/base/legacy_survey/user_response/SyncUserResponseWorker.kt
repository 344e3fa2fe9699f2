/*
 * Runs the user-response sync as WorkManager background work, either as a single run or once a
 * day, and only while a network connection is available. The companion's schedule functions
 * enqueue requests under separate unique names but a shared tag, so cancel stops both kinds at
 * once. When WorkManager starts the worker, doWork calls the injected interactor and turns its
 * outcome into success, retry or failure. Scheduling and errors are logged to Crashlytics, and
 * also to Logcat in debug builds.
 */
package com.seldafen.base.legacy_survey.user_response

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
import com.seldafen.base.GeneralException
import com.seldafen.base.app.APLogger
import java.util.concurrent.TimeUnit

/**
 * WorkManager's default factory only builds workers with a (Context, WorkerParameters)
 * constructor, so this one needs a WorkerFactory that passes in the interactor.
 */
internal class SyncUserResponseWorker(
    context: Context,
    params: WorkerParameters,
    private val syncUserResponseInteractor: SyncUserResponseInteractor
) : CoroutineWorker(context, params) {

    companion object {

        private const val DAILY_INTERVAL = 1L

        private const val TAG = "SyncUserResponseWorker"

        fun cancel(context: Context) {
            val workManager = WorkManager.getInstance(context)
            // Both the one-time and the periodic requests carry this tag, so this cancels pending
            // and running work of either kind.
            workManager.cancelAllWorkByTag(TAG)
        }


        fun schedule(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val syncWork = OneTimeWorkRequestBuilder<SyncUserResponseWorker>()
                .addTag(TAG)
                .setConstraints(constraints)
                .build()

            // With KEEP, calling schedule again while an earlier one-time request is still pending
            // or running leaves that request in place and drops the new one.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "SyncUserResponseWorkerOneTime",
                ExistingWorkPolicy.KEEP,
                syncWork
            )
            log(APLogger.Type.Verbose, "Scheduled One-Time $TAG")
        }

        fun schedulePeriodic(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The first run waits 10 minutes after enqueueing, later runs come about once per day,
            // and each run still waits for a connected network.
            val syncWork = PeriodicWorkRequestBuilder<SyncUserResponseWorker>(DAILY_INTERVAL, TimeUnit.DAYS)
                .addTag(TAG)
                .setConstraints(constraints)
                .setInitialDelay(10, TimeUnit.MINUTES)
                .build()

            // The unique name here differs from the one-time name, so a pending one-time sync and
            // the periodic sync can coexist; KEEP leaves an existing periodic schedule and its
            // timing untouched on repeat calls.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                TAG,
                ExistingPeriodicWorkPolicy.KEEP,
                syncWork
            )
            log(APLogger.Type.Verbose, "Scheduled Periodic $TAG")
        }

        // Writes to Logcat in debug builds and always to Crashlytics; falls back to stdout on failure.
        private fun log(type: APLogger.Type, message: String) {
            val debug = Constants.isDebug
            try {
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (debug) {
                    // A type not matched below is skipped for Logcat but is still sent to
                    // Crashlytics.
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
                if (debug) {
                    // The fallback prints the bare message without the thread prefix, and prints
                    // nothing in release builds.
                    println("[$TAG]: $message")
                }
            }
        }
    }

    override suspend fun doWork(): Result {
        // Only GeneralException.Retry maps to retry, so WorkManager runs the work again after its
        // backoff; any other throwable fails the run, which for the periodic request ends only
        // that run.
        return try {
            syncUserResponse()
        } catch (e: GeneralException.Retry) {
            log(APLogger.Type.Error, "syncUserResponse() skipped, cause=$e")
            Result.retry()
        } catch (e: Throwable) {
            log(APLogger.Type.Error, "syncUserResponse() error, cause=$e")
            Result.failure()
        }
    }

    private suspend fun syncUserResponse(): Result {
        // A failed interactor result is rethrown, so doWork retries on Retry and fails otherwise.
        syncUserResponseInteractor.invoke().getOrThrow()
        // Reached only when the interactor result holds a value, which is discarded.
        return Result.success()
    }
}
