/*
 * Loads the initial survey on the IO dispatcher and keeps the in-memory cache in step with the
 * outcome. invoke runs the cached-or-fetched lookup inside runCatching, stores the survey on
 * success or clears the cache on failure, then may turn the failure into a successful null.
 */
package com.seldafen.base.survey.initial

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.MemoryCache
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.legacy_survey.SurveyApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetInitialSurveyInteractor @Inject constructor(
    private val surveyApi: SurveyApi,
    private val memoryCache: MemoryCache,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher
) {

    companion object {
        private const val TAG = "GetInitialSurveyQuestionInteractor"
    }

    /**
     * With ignoreError true, a failure is still logged and the cache still cleared before the
     * result becomes success(null).
     */
    suspend operator fun invoke(ignoreError: Boolean): Result<InitialSurvey?> {
        return withContext(ioDispatcher) {
            log(APLogger.Type.Debug, "getInitialSurvey(), ignoreError=$ignoreError")
            runCatching {
               getInitialSurvey()
            }.also {
                if (it.isSuccess) {
                    val survey = it.getOrNull()
                    log(APLogger.Type.Debug, "getInitialSurvey() success, found=$survey")
                    // A cache hit is written back unchanged, while a null result leaves the cache
                    // null, so the next call queries the API again.
                    memoryCache.initialSurvey = survey
                }
            }.onFailure {
                log(APLogger.Type.Error, "getInitialSurvey() error, cause=$it")
                memoryCache.initialSurvey = null
            }.run {
                // Example: if the API throws, ignoreError=true gives success(null) and
                // ignoreError=false returns the original failure.
                if (ignoreError && isFailure) Result.success(null) else this
            }
        }
    }

    /**
     * A cached survey skips the API call. API errors are logged here and rethrown, so the
     * caller sees them as a failure.
     */
    private suspend fun getInitialSurvey(): InitialSurvey? = memoryCache.initialSurvey ?: try {
        // A survey whose id is null counts as absent, so a null response and a missing id both
        // produce null.
        surveyApi.getInitialSurvey()
            ?.takeIf { it.id != null }
            .also { survey ->
                log(APLogger.Type.Debug, "getInitialSurvey(), got a survey survey=$survey")
            }.let { survey ->
                survey?.let { InitialSurvey(it) }
            }
    } catch (th: Throwable) {
        log(APLogger.Type.Error, "getInitialSurvey(), got an error retrieving the initial survey=$th")
        throw th
    }

    // Errors always go to Crashlytics; other levels only in debug builds.
    private fun log(type: APLogger.Type, message: String) {
        // In a release build only Error messages pass, and the early return below drops every
        // other level.
        val logToCrashlytics = type == APLogger.Type.Error || Constants.isDebug
        val logToConsole = Constants.isDebug
        if (!logToConsole && !logToCrashlytics) return
        try {
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (logToConsole) {
                when (type) {
                    APLogger.Type.Info -> Log.i(TAG, text)
                    APLogger.Type.Verbose -> Log.v(TAG, text)
                    APLogger.Type.Debug -> Log.d(TAG, text)
                    APLogger.Type.Warning -> Log.w(TAG, text, null)
                    APLogger.Type.Error -> Log.e(TAG, text, null)
                    else -> Unit
                }
            }
            if (logToCrashlytics) {
                Firebase.crashlytics.log("$TAG: $text")
            }
        } catch (th: Throwable) {
            if (logToConsole) {
                println("[$TAG]: $message")
            }
        }
    }

}
