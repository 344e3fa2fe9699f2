/*
 * Runs a background job that calls InsertDeviceInteractor once the device has a network
 * connection, and lets callers queue it as a single run or as a repeating run. The companion
 * functions build WorkManager requests that share one tag. doWork turns the interactor's outcome
 * into success, a retry when the user is not logged in, or a failure on any other error.
 */
package com.seldafen.base.config.device

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.seldafen.base.GeneralException
import com.seldafen.base.account.InsertDeviceInteractor
import com.seldafen.base.app.APLogger
import java.util.concurrent.TimeUnit

class SyncDeviceWorker(
    context: Context,
    params: WorkerParameters,
    private val insertDeviceInteractor: InsertDeviceInteractor
) : CoroutineWorker(context, params) {
    companion object {
        private const val TAG = "SyncDeviceWorker"

        /**
         * Periodic runs repeat every 3 days, given the TimeUnit.DAYS used below.
         */
        private const val DAILY_INTERVAL = 3L

        // Cancel all work tagged with TAG
        fun cancel(context: Context) {
            // Both the one-time and the periodic requests carry TAG, so this stops both.
            WorkManager.getInstance(context)
                .cancelAllWorkByTag(TAG)
        }

        /**
         * @param cancelExisting
         * true to cancel an already queued instance first, otherwise false
         * to ensure just one instance is queued.
         */
        fun schedule(context: Context, cancelExisting: Boolean = false) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = OneTimeWorkRequestBuilder<SyncDeviceWorker>()
                .addTag(TAG)
                .setConstraints(constraints)
                .build()

            // The name is "SyncDeviceWorkerOneTime", which differs from the periodic unique name
            // TAG, so a one-time run and the periodic schedule can be queued side by side.
            val oneTimeLabel = "${TAG}OneTime"

            val workManager = WorkManager.getInstance(context)
            if(cancelExisting) {
                workManager.cancelUniqueWork(oneTimeLabel)
            }
            // With KEEP, a pending or running job under this name stays and the new request is
            // dropped; cancelling first lets the new one take its place.
            workManager.enqueueUniqueWork(
                oneTimeLabel,
                ExistingWorkPolicy.KEEP,
                request
            )

            APLogger.log("Scheduled $oneTimeLabel", APLogger.Type.Verbose, tag = TAG)
        }

        fun schedulePeriodic(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = PeriodicWorkRequestBuilder<SyncDeviceWorker>(
                DAILY_INTERVAL, // Repeat.
                TimeUnit.DAYS
            )
                .addTag(TAG)
                .setConstraints(constraints)
                .setInitialDelay(10, TimeUnit.MINUTES)
                .build()

            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    TAG,
                    ExistingPeriodicWorkPolicy.KEEP,
                    request
                )

            APLogger.log("Scheduled Periodic $TAG", APLogger.Type.Verbose, tag = TAG)
        }
    }

    // Maps a successful insert to Result.success(); a failed insert is thrown.
    private suspend fun syncDevice(): Result {
        return insertDeviceInteractor().map { Result.success() }.getOrThrow()
    }

    override suspend fun doWork(): Result {
        return try {
            syncDevice()
        } catch (skipped: GeneralException.NotLoggedIn) {
            APLogger.log("syncDevice() skipped, cause=$skipped", APLogger.Type.Info, tag = TAG)
            // WorkManager runs the job again later with backoff, so a login that happens after
            // scheduling still gets synced.
            Result.retry()
        } catch (t: Throwable) {
            APLogger.log("syncDevice() error, cause=$t", APLogger.Type.Error, tag = TAG)
            Result.failure()
        }
    }
}
