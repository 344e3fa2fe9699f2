/*
 * Fetches a legacy survey by id on the IO dispatcher and skips the network when the local database
 * says the survey was already answered. The survey is fetched with the install key, stored locally
 * only when active, and returned inside a Result. Success and failure are both logged to logcat
 * and/or Crashlytics, depending on the debug flag.
 */
package com.seldafen.base.legacy_survey

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.base.survey.SurveyStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetLegacySurveyInteractor @Inject constructor(
    private val surveyApi: SurveyApi,
    private val legacySurveyDatabase: LegacySurveyDatabase,
    private val getInstallKeyInteractor: GetInstallKeyInteractor,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Yields success(null) when the survey was already answered, and turns any exception from the
     * database, the install key or the API call into a failure Result instead of throwing it.
     */
    suspend operator fun invoke(surveyId: String): Result<LegacySurvey?> =
        withContext(ioDispatcher) {
            runCatching {
                val isResponded = legacySurveyDatabase.checkIfResponded(surveyId)
                if (isResponded) return@runCatching null

                val survey = LegacySurvey(
                    surveyApi.getSurvey(
                        surveyId,
                        getInstallKeyInteractor()
                    )
                )
                // Only active surveys are added, so a survey that isn't active is still returned
                // but isn't stored.
                if (survey.status === SurveyStatus.Active) legacySurveyDatabase.add(survey)
                return@runCatching survey
            }.onSuccess { survey ->
                val isDebug = Constants.isDebug
                // Success is logged to both sinks only in debug builds; failures below always
                // reach Crashlytics and reach logcat only in debug.
                log(
                    type = APLogger.Type.Debug,
                    message = "getLegacySurvey() success, survey=${survey?.title}",
                    logcat = isDebug,
                    crashlytics = isDebug
                )
            }.onFailure { cause ->
                log(
                    type = APLogger.Type.Error,
                    message = "getLegacySurvey() error, cause=$cause",
                    logcat = Constants.isDebug,
                    crashlytics = true
                )
            }
        }

    // Writes the message to logcat and/or the Crashlytics log; falls back to stdout if logging fails.
    private fun log(type: APLogger.Type, message: String, logcat: Boolean, crashlytics: Boolean) {
        // Returns before building any text when both sinks are off.
        if (!logcat && !crashlytics) return
        try {
            // When APLogger.short is false, the message gets a thread prefix, e.g. "isMain=false;
            // getLegacySurvey() ...".
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (logcat) {
                when (type) {
                    APLogger.Type.Info -> Log.i(TAG, text)
                    APLogger.Type.Verbose -> Log.v(TAG, text)
                    APLogger.Type.Debug -> Log.d(TAG, text)
                    APLogger.Type.Warning -> Log.w(TAG, text, null)
                    APLogger.Type.Error -> Log.e(TAG, text, null)
                    else -> Unit
                }
            }
            if (crashlytics) {
                // Crashlytics log takes no tag argument, so the tag goes into the text.
                Firebase.crashlytics.log("$TAG: $text")
            }
        } catch (e: Throwable) {
            if (logcat) {
                // The fallback prints the raw message without the thread prefix, and only when
                // logcat output was requested.
                println("[$TAG]: $message")
            }
        }
    }

    companion object {
        private const val TAG = "GetLegacySurveyInteractor"
    }
}
