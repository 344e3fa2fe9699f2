/*
 * Schedules and runs a background fetch of one survey by its id, and posts a notification when the
 * fetched survey is active. enqueueSurveySync packs the id into the work input, requires a network
 * connection and enqueues one-time work under a shared tag. WorkManager later creates the worker,
 * whose doWork reads the id back and hands it to fetchSurvey. fetchSurvey calls the interactor,
 * may show the notification, and then either returns success or throws the lookup error, which
 * doWork turns into a retry. The companion's logMessage serves both the scheduling side and the
 * worker side.
 */
package com.seldafen.requ.app.workers

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.legacy_survey.GetLegacySurveyInteractor
import com.seldafen.base.survey.SurveyStatus
import app.gift.NotificationHelper

class SyncGetSurveyWorker(
    private val context: Context,
    params: WorkerParameters,
    private val getSurveyInteractor: GetLegacySurveyInteractor
) : CoroutineWorker(context, params) {

    companion object Scheduler {
        /**
         * A null surveyId is stored as a missing value, so the unique name ends in "null" and
         * doWork later ends with failure, without a fetch or a retry.
         */
        fun enqueueSurveySync(context: Context, surveyId: String?) {
            val data = Data.Builder()
                .putString("key.survey_id", surveyId)
                .build()
            val constraints = Constraints
                .Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // Every survey's request carries the same "SyncGetSurveyWorker" tag, which is what
            // lets cancelWork stop all of them with one call.
            val request = OneTimeWorkRequest.Builder(SyncGetSurveyWorker::class.java)
                .addTag("SyncGetSurveyWorker")
                .setInputData(data)
                .setConstraints(constraints)
                .build()

            // One sync per survey id: KEEP drops only a repeat of a survey whose sync is pending or
            // running, and another survey's sync neither waits for it nor is lost.
            WorkManager.getInstance(context).enqueueUniqueWork(
                /* uniqueWorkName = */ "SyncGetSurveyWorkerOneTime$surveyId",
                /* existingWorkPolicy = */ ExistingWorkPolicy.KEEP,
                /* work = */ request
            )
            // Outside debug builds the id is replaced by a placeholder, so neither Logcat nor
            // Crashlytics receives it.
            logMessage(
                APLogger.Type.Verbose,
                "Scheduled SyncGetSurveyWorker with key.survey_id=" +
                        if (Constants.isDebug) surveyId else "<redacted>"
            )
        }

        fun cancelWork(context: Context) {
            // Cancels pending and running sync work for every survey id at once, not for a single
            // survey.
            WorkManager.getInstance(context).cancelAllWorkByTag("SyncGetSurveyWorker")
        }

        // Writes to Logcat in debug builds and always to Crashlytics; falls back to stdout in debug builds.
        private fun logMessage(type: APLogger.Type, message: String) {
            val debug = Constants.isDebug
            try {
                // With APLogger.short off, a line reads for example "isMain=false; Scheduled
                // SyncGetSurveyWorker with key.survey_id=<redacted>".
                val line = if (APLogger.short) {
                    message
                } else {
                    "isMain=" + APLogger.isMainThread() + "; " + message
                }
                if (debug) {
                    when (type) {
                        APLogger.Type.Info -> Log.i("SyncGetSurveyWorker", line)
                        APLogger.Type.Verbose -> Log.v("SyncGetSurveyWorker", line)
                        APLogger.Type.Debug -> Log.d("SyncGetSurveyWorker", line)
                        APLogger.Type.Warning -> Log.w("SyncGetSurveyWorker", line, null)
                        APLogger.Type.Error -> Log.e("SyncGetSurveyWorker", line, null)
                        else -> Unit
                    }
                }
                Firebase.crashlytics.log("SyncGetSurveyWorker: " + line)
            } catch (e: Throwable) {
                if (debug) {
                    println("[SyncGetSurveyWorker]: " + message)
                }
            }
        }
    }

    override suspend fun doWork(): Result {
        return try {
            // A missing id cannot be cured by running again, so the work ends with failure instead
            // of retry.
            val surveyId = inputData.getString("key.survey_id") ?: return Result.failure()
            fetchSurvey(surveyId)
        } catch (e: Throwable) {
            logMessage(APLogger.Type.Error, "getSurvey() error, cause=" + e.toString())
            // Every other throwable, including a failed lookup rethrown by fetchSurvey, puts the
            // work back for WorkManager to run again.
            Result.retry()
        }
    }

    private suspend fun fetchSurvey(surveyId: String): Result {
        val result = getSurveyInteractor.invoke(surveyId)
        val survey = result.getOrNull()
        // The notification needs both a successful lookup and an Active status; a survey with any
        // other status still ends in success, with no notification.
        if (survey != null && survey.status == SurveyStatus.Active) {
            NotificationHelper(context).showUuidNotification(
                text = survey.title,
                uuid = surveyId
            )
        }
        // A failed lookup is rethrown so that doWork logs it and retries.
        result.getOrThrow()
        return Result.success()
    }
}
