/*
 * Reads stored legacy surveys from LegacySurveyDatabase on the IO dispatcher and returns them
 * inside a Result. Each stored record is converted to LegacySurvey, and for help screens it is
 * also wrapped in Survey. When the OnboardingV2 toggle is off, getAll narrows the list to the
 * survey whose id matches one saved in shared preferences. Every step runs inside runCatching or
 * mapCatching, so database or conversion exceptions become a failed Result, which is reported
 * through logError, while successes go through log.
 */
package com.seldafen.base.legacy_survey

import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.config.feature_toggles.FeatureToggle
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor
import com.seldafen.base.survey.Survey
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetStoredUserActiveLegacySurveysInteractor @Inject constructor(
    private val legacySurveyDatabase: LegacySurveyDatabase,
    private val isFeatureToggleEnabledInteractor: IsFeatureToggleEnabledInteractor,
    private val sharedPreferences: SharedPreferences,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    companion object {
        private const val TAG = "GetStoredUserActiveLegacySurveysInteractor"
    }

    /**
     * With OnboardingV2 on, the list is returned unchanged. Otherwise the stored id, or "INITIAL"
     * when the key is absent, is matched case-insensitively, and the first match alone is
     * returned. For example, ids [a, initial, b] give [initial]. With no match the full list comes
     * back, and an empty input stays empty.
     */
    private fun shrinkToOnlyInitialSurveyIfNeeded(
        surveys: List<LegacySurvey>,
    ): List<LegacySurvey> {
        return if (isFeatureToggleEnabledInteractor(FeatureToggle.Type.OnboardingV2)) {
            surveys
        } else {
            val initialSurveyId = sharedPreferences.getString(
                "REQU_INITIAL_SURVEY_ID",
                "INITIAL"
            )
            val initialSurvey = surveys.firstOrNull { it.id.equals(initialSurveyId, true) }
            if (initialSurvey != null) {
                log(
                    APLogger.Type.Debug,
                    "getUserActiveSurveys() contains initial survey. Only showing it!"
                )
                // Returns from the whole function, so the trailing surveys expression of this
                // branch is only reached when nothing matched.
                return listOf(initialSurvey)
            }
            surveys
        }
    }

    /**
     * Because shrinking is inside mapCatching, a throw from the toggle or preferences lookup also
     * ends in onFailure. The success log counts the list after shrinking, so it can report 1 even
     * when the database held more.
     */
    suspend fun getAll(): Result<List<LegacySurvey>> = withContext(ioDispatcher) {
        runCatching { legacySurveyDatabase.getAll() }
            .mapCatching { surveys ->
                surveys.map { survey ->
                    LegacySurvey(survey)
                }
            }
            .mapCatching(::shrinkToOnlyInitialSurveyIfNeeded)
            .onSuccess { success ->
                log(APLogger.Type.Debug, "getAll() success, surveys=" + success.size)
            }
            .onFailure { error ->
                logError(APLogger.Type.Error, "getAll() error, cause=$error", error)
            }
    }

    /**
     * No initial-survey narrowing is applied here, and each record is wrapped first as
     * LegacySurvey and then as Survey.
     */
    suspend fun getAllForHelp(): Result<List<Survey>> = withContext(ioDispatcher) {
        runCatching { legacySurveyDatabase.getAllForHelp() }
            .mapCatching { surveys ->
                surveys.map { survey ->
                    Survey(LegacySurvey(survey))
                }
            }
            .onSuccess { success ->
                log(APLogger.Type.Debug, "getAllForHelp() success, surveys=" + success.size)
            }
            .onFailure { error ->
                logError(APLogger.Type.Error, "getAllForHelp() error, cause=$error", error)
            }
    }

    // Logs to logcat and Crashlytics, only in debug builds.
    private fun log(type: APLogger.Type, message: String) {
        // Both flags read the same constant, so in any build they are either both on or both off.
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            try {
                // Short mode logs the bare message; otherwise the text is prefixed with whether
                // the call ran on the main thread.
                val text = if (APLogger.short) {
                    message
                } else {
                    "isMain=${APLogger.isMainThread()}; $message"
                }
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
            } catch (e: Throwable) {
                if (logToConsole) {
                    println("[$TAG]: $message")
                }
            }
        }
    }

    // Logs to logcat in debug builds and always to Crashlytics, together with the cause.
    private fun logError(type: APLogger.Type, message: String, cause: Throwable) {
        // Only logcat output depends on the debug flag; the Crashlytics line below runs in every
        // build.
        val logToConsole = Constants.isDebug
        try {
            val text = if (APLogger.short) {
                message
            } else {
                "isMain=${APLogger.isMainThread()}; $message"
            }
            if (logToConsole) {
                when (type) {
                    APLogger.Type.Info -> Log.i(TAG, text)
                    APLogger.Type.Verbose -> Log.v(TAG, text)
                    APLogger.Type.Debug -> Log.d(TAG, text)
                    // Warning and Error pass the cause so logcat prints its stack trace, while the
                    // other types log the text alone.
                    APLogger.Type.Warning -> Log.w(TAG, text, cause)
                    APLogger.Type.Error -> Log.e(TAG, text, cause)
                    else -> Unit
                }
            }
            Firebase.crashlytics.log("$TAG: $text" + ", cause=$cause")
        } catch (e: Throwable) {
            if (logToConsole) {
                // The cause's message is appended only when it is non-null.
                println("[$TAG]: $message" + (cause.message?.let { "; Cause: $it" } ?: ""))
            }
        }
    }
}
