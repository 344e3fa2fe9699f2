/*
 * Saves one profile question through the survey API and returns the outcome as a Result instead of
 * throwing. The given question is wrapped into a request, and the API response is wrapped back
 * into a ProfileQuestion. Both outcomes are logged before the same Result is handed back. Success
 * is logged only in debug builds, while failures also go to Crashlytics in release builds.
 */
package com.seldafen.base.user.profile.question

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.legacy_survey.SurveyApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SaveProfileQuestionInteractor @Inject constructor(
    private val surveyApi: SurveyApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * The whole body runs on the injected IO dispatcher, so the network call does not run on the
     * caller's thread.
     */
    suspend operator fun invoke(question: ProfileQuestion): Result<ProfileQuestion> = withContext(ioDispatcher) {
        // Any exception from building the request, the API call or the response mapping becomes a
        // failed Result rather than propagating.
        val result = runCatching {
            ProfileQuestion(surveyApi.saveProfileVariables(ProfileQuestionRequestResponse(question)))
        }

        result.onSuccess { savedQuestion ->
            val message = "saveProfileQuestion() success, question=$savedQuestion"
            val toCrashlytics = Constants.isDebug
            val toLogcat = Constants.isDebug
            // Both flags come from the same debug constant, so a release build logs nothing on
            // success.
            if (toLogcat || toCrashlytics) {
                try {
                    val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                    if (toLogcat) {
                        Log.d(TAG, line)
                    }
                    if (toCrashlytics) {
                        Firebase.crashlytics.log("$TAG: $line")
                    }
                } catch (e: Throwable) {
                    // Logging must not break the result; fall back to stdout
                    if (toLogcat) {
                        println("[$TAG]: $message")
                    }
                }
            }
        }
        // Failures reach Crashlytics whatever the debug flag is; only the logcat line and the
        // stdout fallback depend on it.
        result.onFailure { cause ->
            val message = "saveProfileQuestion() error, cause=$cause"
            val toLogcat = Constants.isDebug
            try {
                val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (toLogcat) {
                    Log.e(TAG, line, null)
                }
                Firebase.crashlytics.log("$TAG: $line")
            } catch (e: Throwable) {
                if (toLogcat) {
                    println("[$TAG]: $message")
                }
            }
        }

        // The Result is returned unchanged, so logging never turns a success into a failure or the
        // reverse.
        result
    }

    companion object {
        private const val TAG = "SaveProfileQuestionInteractor"
    }
}
