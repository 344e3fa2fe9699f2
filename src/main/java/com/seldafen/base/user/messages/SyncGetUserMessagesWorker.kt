/*
 * WorkManager job that refreshes the user's messages: schedulePeriodic enqueues one unique daily
 * request under TAG, cancel removes it by that tag, and doWork maps the interactor's Result to
 * success or retry.
 */
package com.seldafen.base.user.messages

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.seldafen.base.app.APLogger
import java.util.concurrent.TimeUnit

/**
 * Fetches the user's messages daily; a failed fetch is retried.
 */
class SyncGetUserMessagesWorker(
    appContext: Context,
    params: WorkerParameters,
    private val getFreshUserMessageInteractor: GetFreshUserMessageInteractor,
) : CoroutineWorker(appContext, params) {

    companion object {
        /**
         * TAG is both the unique work name and the request's tag, so schedulePeriodic and cancel
         * must share it.
         */
        private const val TAG = "SyncGetUserMessagesWorker"
        private const val DAILY_INTERVAL = 1L

        fun schedulePeriodic(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // The first run waits one minute, then the work repeats once per day, and each run
            // waits until a network connection is available.
            val workRequest = PeriodicWorkRequestBuilder<SyncGetUserMessagesWorker>(DAILY_INTERVAL, TimeUnit.DAYS)
                .addTag(TAG)
                .setInitialDelay(1, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build()
            // KEEP leaves an already enqueued request untouched, so calling this on each start
            // neither resets its timer nor adds a second copy.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, workRequest)
            APLogger.log("Scheduled Periodic $TAG", APLogger.Type.Verbose, tag = TAG)
        }

        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelAllWorkByTag(TAG)
        }
    }

    override suspend fun doWork(): Result =
        getFreshUserMessageInteractor().fold(onSuccess = { Result.success() }, onFailure = { Result.retry() })
}
