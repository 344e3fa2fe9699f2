/*
 * Reports the install's invite campaign id, read from the Play install referrer, to the backend as
 * background WorkManager work. `schedule` stores the raw referrer string as input data and
 * enqueues one unique request that waits for a network. `doWork` decodes that string, picks the
 * campaign id and passes it to `postInviteInteractor`. IO failures ask WorkManager to retry and
 * other interactor failures fail the work, while a referrer with no campaign counts as success.
 * The preferences flag is written both after a successful post and when no campaign is found.
 */
package com.seldafen.base.app.invite

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.android.installreferrer.api.ReferrerDetails
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.analytics.APEventLogger
import com.seldafen.base.analytics.UserProperty
import com.seldafen.base.app.APLogger
import java.io.IOException
import java.net.URLDecoder

/**
 * Takes the interactor and preferences as constructor arguments, so WorkManager's default
 * reflective factory, which passes only context and params, cannot create it.
 */
class SyncInviteInstalledWorker(
    context: Context,
    params: WorkerParameters,
    private val postInviteInteractor: PostInviteInteractor,
    private val sharedPreferences: SharedPreferences
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            val urlString = inputData.getString(KEY_REFERRER_URL)
            // Throws when there is no usable campaign, which sends control to the catch below.
            val inviteId = parseInviteId(urlString)
            syncInviteReceived(inviteId)
        } catch (e: Throwable) {
            log(
                APLogger.Type.Info,
                "syncInviteReceived() no campaign is present, cause=$e",
                logToCrashlytics = true,
                printToLogcat = Constants.isDebug
            )
            // A referrer without a campaign is still recorded as handled, so the work ends as
            // success rather than failure.
            saveInstallFromReferrerSuccess()
            Result.success()
        }
    }

    private fun parseInviteId(urlString: String?): String {
        log(
            APLogger.Type.Debug,
            "syncInviteReceived() parsing: $urlString",
            logToCrashlytics = Constants.isDebug,
            printToLogcat = Constants.isDebug
        )
        // A null input makes URLDecoder throw and ends in doWork's catch. For example,
        // "utm_source%3Dx%26utm_campaign%3Dabc" decodes to "utm_source=x&utm_campaign=abc", and
        // the "?" prefix turns it into a query that getQueryParameter can read.
        val url = Uri.parse("?" + URLDecoder.decode(urlString, "UTF-8"))
        // "c" wins only when non-empty; "c=&utm_campaign=abc" yields "abc".
        val inviteId =
            url.getQueryParameter("c").takeIf { it.isNullOrEmpty().not() }
                ?: url.getQueryParameter("utm_campaign")
        if (inviteId.isNullOrEmpty()) throw IllegalArgumentException("Campaign is null or empty")
        log(
            APLogger.Type.Debug,
            "syncInviteReceived(), got a campaign id: $inviteId",
            logToCrashlytics = Constants.isDebug,
            printToLogcat = Constants.isDebug
        )
        // Set only once a valid campaign id has been found.
        APEventLogger.setUserProperty(
            UserProperty.InstallSource(
                UserProperty.InstallSource.Type.Campaign
            )
        )
        return inviteId
    }

    private suspend fun syncInviteReceived(inviteId: String): Result {
        // map turns the interactor's success into Result.success, onSuccess sets the flag only on
        // that path, and recover converts every exception into retry or failure. Because of this,
        // getOrThrow throws only if the recover lambda itself throws.
        return postInviteInteractor(inviteId)
            .map { Result.success() }
            .onSuccess { saveInstallFromReferrerSuccess() }
            .recover { exception ->
                if (exception is IOException) {
                    APLogger.w(
                        "syncInviteReceived() error, retrying, cause=$exception!",
                        null,
                        TAG
                    )
                    // Retries keep the CONNECTED constraint and follow WorkManager's backoff.
                    Result.retry()
                } else {
                    log(
                        APLogger.Type.Error,
                        "syncInviteReceived() error, cause=$exception",
                        logToCrashlytics = true,
                        printToLogcat = Constants.isDebug
                    )
                    Result.failure()
                }
            }
            .getOrThrow()
    }

    private fun saveInstallFromReferrerSuccess() {
        // apply writes asynchronously, so the worker does not block on disk.
        sharedPreferences.edit()
            .putBoolean("key.install_source_from_referrer", true)
            .apply()
    }

    companion object {

        private const val TAG = "SyncInviteInstalledWorker"
        private const val KEY_REFERRER_URL = "key.referrer_url"

        /**
         * Only the installReferrer string is passed to the worker, not the whole ReferrerDetails.
         */
        fun schedule(context: Context, referrerDetails: ReferrerDetails) {
            val data = Data.Builder()
                .putString(KEY_REFERRER_URL, referrerDetails.installReferrer)
                .build()
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequest.Builder(SyncInviteInstalledWorker::class.java)
                .addTag(TAG)
                .setInputData(data)
                .setConstraints(constraints)
                .build()
            // With KEEP, calling schedule again while this request is pending or running is
            // ignored.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "${TAG}OneTime",
                    ExistingWorkPolicy.KEEP,
                    request
                )
            // Logs the ReferrerDetails object's string form, not just the stored URL.
            log(
                APLogger.Type.Verbose,
                "Scheduled SyncInviteInstalledWorker with $KEY_REFERRER_URL=${referrerDetails}",
                logToCrashlytics = Constants.isDebug,
                printToLogcat = Constants.isDebug
            )
        }

        fun cancel(context: Context) {
            // Matches by tag, which also covers the unique one-time request.
            WorkManager.getInstance(context).cancelAllWorkByTag(TAG)
        }

        // Writes the message to logcat and/or Crashlytics; falls back to stdout if logging fails.
        private fun log(
            type: APLogger.Type,
            message: String,
            logToCrashlytics: Boolean,
            printToLogcat: Boolean
        ) {
            // Skips building the line when neither target is enabled.
            if (!printToLogcat && !logToCrashlytics) return
            try {
                val line = if (APLogger.short) {
                    message
                } else {
                    "isMain=${APLogger.isMainThread()}; $message"
                }
                if (printToLogcat) {
                    // Any other type is dropped from logcat but can still reach Crashlytics.
                    when (type) {
                        APLogger.Type.Info -> Log.i(TAG, line)
                        APLogger.Type.Verbose -> Log.v(TAG, line)
                        APLogger.Type.Debug -> Log.d(TAG, line)
                        APLogger.Type.Warning -> Log.w(TAG, line, null)
                        APLogger.Type.Error -> Log.e(TAG, line, null)
                        else -> {}
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$TAG: $line")
                }
            } catch (e: Throwable) {
                // The fallback prints the bare message, without the thread prefix.
                if (printToLogcat) {
                    println("[$TAG]: $message")
                }
            }
        }
    }
}
