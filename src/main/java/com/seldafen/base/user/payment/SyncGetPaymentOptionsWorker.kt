/*
 * Fetches payment options in the background with WorkManager, running only while a network
 * connection is available. Callers choose a single run with schedule or a daily run with
 * schedulePeriodic. Both use unique work names with KEEP, and both carry TAG, so cancel removes
 * either kind. doWork hands off to syncGetPaymentOptions and turns anything it throws into a
 * logged failure. Log lines go to Logcat only in debug builds and always go to Crashlytics.
 */
package com.seldafen.base.user.payment

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.Constraints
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

import kotlinx.coroutines.flow.last

/**
 * WorkManager's default factory only builds workers from a Context and WorkerParameters, so
 * creating this worker needs a WorkerFactory that supplies the interactor.
 */
class SyncGetPaymentOptionsWorker(
    context: Context,
    params: WorkerParameters,
    private val getPaymentOptionsInteractor: GetPaymentOptionsInteractor
) : CoroutineWorker(context, params) {

    companion object {

        private const val TAG = "SyncGetPaymentOptionsWorker"
        private const val DAILY_INTERVAL = 1L

        fun schedule(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest = OneTimeWorkRequestBuilder<SyncGetPaymentOptionsWorker>()
                .addTag(TAG)
                .setConstraints(constraints)
                .build()

            val wp = WorkManager.getInstance(context)
            // The one-time name differs from the periodic name, so both kinds can be queued at
            // once; KEEP ignores a repeat call while a one-time run is still pending or running.
            wp.enqueueUniqueWork("${TAG}OneTime", ExistingWorkPolicy.KEEP, workRequest)

            val message = "Scheduled $TAG"
            val debug = Constants.isDebug
            try {
                val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (debug) {
                    Log.v(TAG, line)
                }
                Firebase.crashlytics.log("$TAG: $line")
            } catch (e: Throwable) {
                if (debug) {
                    println("[$TAG]: $message")
                }
            }
        }

        fun schedulePeriodic(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest = PeriodicWorkRequestBuilder<SyncGetPaymentOptionsWorker>(
                DAILY_INTERVAL,
                TimeUnit.DAYS,
            )
                .addTag(TAG)
                .setInitialDelay(1, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build()

            val wp = WorkManager.getInstance(context)
            // KEEP leaves an existing periodic schedule untouched, so repeated calls do not
            // restart its timing.
            wp.enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, workRequest)

            val message = "Scheduled Periodic $TAG"
            val debug = Constants.isDebug
            try {
                val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (debug) {
                    Log.v(TAG, line)
                }
                Firebase.crashlytics.log("$TAG: $line")
            } catch (e: Throwable) {
                if (debug) {
                    println("[$TAG]: $message")
                }
            }
        }

        fun cancel(context: Context) {
            val wp = WorkManager.getInstance(context)
            // Both request types carry TAG, so this cancels the one-time and the periodic work
            // together.
            wp.cancelAllWorkByTag(TAG)
        }
    }

    override suspend fun doWork(): Result {
        return try {
            syncGetPaymentOptions()
        } catch (cause: Throwable) {
            val message = "syncGetPaymentOptions() error, cause=$cause"
            val debug = Constants.isDebug
            try {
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
            // Errors end as failure rather than retry, so a failed one-time run is not repeated by
            // WorkManager.
            Result.failure()
        }
    }

    // Succeeds only when the interactor delivered a payment options list
    private suspend fun syncGetPaymentOptions(): Result {
        // The last emission is read, so a failed fetch throws here instead of ending as success.
        val paymentOptions = getPaymentOptionsInteractor.invoke(true).last()
        // A null final value gives failure, and any non-null list, even an empty one, gives
        // success.
        return paymentOptions?.let { Result.success() } ?: Result.failure()
    }

}
