/*
 * Fetches one profile question by id on the IO dispatcher and returns it as a Result, so callers
 * never see exceptions thrown by the lookup. Inside runCatching, the id is null-checked, the API
 * is called, and the response becomes a ProfileQuestion. The outcome is then passed to the private
 * log helper.
 */
package com.seldafen.base.user.profile.question

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.legacy_survey.SurveyApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetProfileQuestionInteractor @Inject constructor(
    private val surveyApi: SurveyApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Returns Result<ProfileQuestion>. A null questionId becomes a failure carrying the
     * IllegalStateException from checkNotNull; it is not thrown to the caller.
     */
    suspend operator fun invoke(questionId: String?) = withContext(ioDispatcher) {
        // Any exception from the API call or from the mapping is captured here as a failure.
        runCatching {
            val id = checkNotNull(questionId) { "Question ID is not present!" }

            val profileQuestion = surveyApi.getProfileQuestion(id)

            return@runCatching ProfileQuestion(profileQuestion)
        }.onSuccess { question ->
            log(
                type = APLogger.Type.Debug,
                message = "getProfileQuestion() success, question=$question",
                logToCrashlytics = Constants.isDebug,
                logToConsole = Constants.isDebug,
            )
        }.onFailure { error ->
            log(
                type = APLogger.Type.Error,
                message = "getProfileQuestion() error, cause=$error",
                logToCrashlytics = true,
                logToConsole = Constants.isDebug,
            )
        }
    }

    // Writes the message to logcat and/or Crashlytics; falls back to stdout if that fails.
    private fun log(
        type: APLogger.Type,
        message: String,
        logToCrashlytics: Boolean,
        logToConsole: Boolean,
    ) {
        // For a success in a non-debug build both flags are false, so nothing is formatted or
        // written. Errors always go to Crashlytics.
        if (!logToConsole && !logToCrashlytics) return
        try {
            // When APLogger.short is false, the text is prefixed with the thread flag, giving
            // "isMain=<flag>; getProfileQuestion() success, question=...".
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (logToConsole) {
                when (type) {
                    APLogger.Type.Info -> Log.i(TAG, text)
                    APLogger.Type.Verbose -> Log.v(TAG, text)
                    APLogger.Type.Debug -> Log.d(TAG, text)
                    // Warning and Error pass a null throwable, so no stack trace is attached; the
                    // error only appears in the message text.
                    APLogger.Type.Warning -> Log.w(TAG, text, null)
                    APLogger.Type.Error -> Log.e(TAG, text, null)
                    else -> Unit
                }
            }
            if (logToCrashlytics) {
                // Crashlytics lines carry the tag inline, e.g. "GetProfileQuestionInteractor:
                // <text>".
                Firebase.crashlytics.log("$TAG: $text")
            }
        } catch (e: Throwable) {
            // The fallback prints the raw message without the thread prefix, and only when console
            // output was requested.
            if (logToConsole) {
                println("[$TAG]: $message")
            }
        }
    }

    companion object {
        private const val TAG = "GetProfileQuestionInteractor"
    }
}
