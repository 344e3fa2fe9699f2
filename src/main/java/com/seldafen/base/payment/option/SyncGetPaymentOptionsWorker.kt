/*
 * Refreshes payment options in the background through WorkManager by asking
 * GetPaymentOptionsInteractor for them in silent mode. The companion queues either a daily run or
 * a single run, both needing a network connection. cancel removes both because they share WORK_TAG
 * as a tag. doWork reports success for a non-null first emission, and failure for an empty flow, a
 * null value or an exception, which it logs to Crashlytics.
 */
package com.seldafen.base.payment.option

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.firstOrNull
import ua.GetPaymentOptionsInteractor
import x9.AppLogger
import java.util.concurrent.TimeUnit

/**
 * WorkManager's default factory only calls a (Context, WorkerParameters) constructor, so the
 * interactor must be supplied by a custom WorkerFactory.
 */
class SyncGetPaymentOptionsWorker(
    context: Context,
    params: WorkerParameters,
    private val getPaymentOptionsInteractor: GetPaymentOptionsInteractor
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): ListenableWorker.Result {
        return runCatching { fetchPaymentOptions() }
            .getOrElse {
                val message = "syncGetPaymentOptions() error, cause=$it"
                // Logging failures are ignored
                try {
                    // With thread info shown, Crashlytics receives "SyncGetPaymentOptionsWorker:
                    // isMain=true or false; syncGetPaymentOptions() error, cause=...".
                    val text = if (!AppLogger.isThreadInfoHidden()) "isMain=${AppLogger.isMainThread()}; $message" else message
                    Firebase.crashlytics.log("$WORK_TAG: $text")
                } catch (e: Throwable) {
                }
                ListenableWorker.Result.failure()
            }
    }

    /**
     * Only the first emission is awaited, and collection stops after it.
     */
    private suspend fun fetchPaymentOptions(): ListenableWorker.Result = getPaymentOptionsInteractor.getPaymentOptions(silentMode = true)
        .firstOrNull()
        ?.let { ListenableWorker.Result.success() } ?: ListenableWorker.Result.failure()

    companion object {
        private const val WORK_TAG = "SyncGetPaymentOptionsWorker"

        fun schedulePeriodic(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request =
                PeriodicWorkRequest.Builder(
                    SyncGetPaymentOptionsWorker::class.java,
                    1,
                    TimeUnit.DAYS
                ).addTag(WORK_TAG)
                    .setInitialDelay(1, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .build()
            // KEEP drops the new request if periodic work with this unique name already exists, so
            // repeat calls do not restart the daily cycle or its one-minute delay.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    WORK_TAG,
                    ExistingPeriodicWorkPolicy.KEEP,
                    request
                )
            try {
                val text = if (!AppLogger.isThreadInfoHidden()) {
                    "isMain=${AppLogger.isMainThread()}; Scheduled Periodic $WORK_TAG"
                } else {
                    "Scheduled Periodic $WORK_TAG"
                }
                Firebase.crashlytics.log("$WORK_TAG: $text")
            } catch (e: Throwable) {
            }
        }

        fun scheduleOneTime(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequest.Builder(SyncGetPaymentOptionsWorker::class.java)
                .addTag(WORK_TAG)
                .setConstraints(constraints)
                .build()
            // This unique name differs from the periodic one, so a one-time run can be queued
            // alongside the daily work; KEEP ignores repeat calls while one is still pending or
            // running.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    WORK_TAG + "OneTime",
                    ExistingWorkPolicy.KEEP,
                    request
                )
            try {
                val text = if (!AppLogger.isThreadInfoHidden()) {
                    "isMain=${AppLogger.isMainThread()}; Scheduled $WORK_TAG"
                } else {
                    "Scheduled $WORK_TAG"
                }
                Firebase.crashlytics.log("$WORK_TAG: $text")
            } catch (e: Throwable) {
            }
        }

        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelAllWorkByTag(WORK_TAG)
        }
    }
}
