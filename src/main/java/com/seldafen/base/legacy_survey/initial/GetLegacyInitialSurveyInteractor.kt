/*
 * Fetches the initial survey for this install and records its progress in shared preferences.
 * invoke switches to the IO dispatcher and runs loadInitialSurvey inside runCatching. It clears
 * the first-run flag only when loading does not throw. loadInitialSurvey returns null once the
 * completed flag is set; otherwise it queries the API with the install key, keeps the first item
 * only if it is Active, and stores it locally unless it was already responded. The caller gets the
 * survey paired with that responded flag, wrapped in a Result whose success or failure is logged.
 */
package com.seldafen.base.legacy_survey.initial

import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.base.legacy_survey.LegacySurvey
import com.seldafen.base.legacy_survey.LegacySurveyDatabase
import com.seldafen.base.legacy_survey.SurveyApi
import com.seldafen.base.survey.Survey
import com.seldafen.base.survey.SurveyStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetLegacyInitialSurveyInteractor @Inject constructor(
    private val surveyApi: SurveyApi,
    private val legacySurveyDatabase: LegacySurveyDatabase,
    private val getInstallKeyInteractor: GetInstallKeyInteractor,
    private val sharedPreferences: SharedPreferences,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Returns null for a non-Active survey, which the caller treats as no survey; an Active survey
     * with a null source becomes a copy with source "PROFILE".
     */
    private fun correctInitialSurveySource(survey: LegacySurvey): LegacySurvey? {
        if (survey.status != SurveyStatus.Active) {
            return null
        }
        val source = survey.source
        if (source == null) {
            return survey.copy(source = "PROFILE")
        }
        return survey
    }

    /**
     * Runs only after a load that did not throw, so a failed API call leaves this flag unchanged.
     */
    private fun markFirstRunSuccess() {
        sharedPreferences.edit().putBoolean("REQU_FIRST_RUN", false).apply()
    }

    /**
     * Once this is true, loadInitialSurvey returns null at once and the API is not called again.
     */
    private fun markInitialSurveyCompleted() {
        sharedPreferences.edit().putBoolean("REQU_USER_INITIAL_SURVEY_COMPLETED", true).apply()
    }

    private fun saveInitialSurveyIntoPrefs(survey: LegacySurvey) {
        sharedPreferences.edit().putString("REQU_INITIAL_SURVEY_ID", survey.id).apply()
    }

    private suspend fun loadInitialSurvey(): Pair<Survey, Boolean>? {
        if (sharedPreferences.getBoolean("REQU_USER_INITIAL_SURVEY_COMPLETED", false)) {
            return null
        }
        val initialSurveysResponse = surveyApi.getLegacyInitialSurvey(getInstallKeyInteractor())
        // A null response, a null body or null items all make items null, so the chain below ends
        // in null.
        val items = initialSurveysResponse?.body()?.items

        val survey = items?.firstOrNull()?.let { LegacySurvey(it) }?.let { correctInitialSurveySource(it) }
        // Covers an empty list, a missing body and a first item that is not Active; marking
        // completed here stops later calls from reaching the API.
        if (survey == null) {
            markInitialSurveyCompleted()
            return null
        }

        // A survey that was already responded is not re-added and its id is not saved, but it is
        // still returned, paired with true.
        val surveyAlreadyResponded = legacySurveyDatabase.checkIfResponded(survey.id)

        if (!surveyAlreadyResponded) {
            legacySurveyDatabase.add(survey)
            saveInitialSurveyIntoPrefs(survey)
        }

        return Survey(survey) to surveyAlreadyResponded
    }

    suspend operator fun invoke(): Result<Pair<Survey, Boolean>?> {
        return withContext(ioDispatcher) {
            runCatching {
                // Runs for a null result as well as for a found survey; an exception from
                // loadInitialSurvey skips it and becomes a failed Result.
                loadInitialSurvey().also {
                    markFirstRunSuccess()
                }
            }.onSuccess {
                val message = "getLegacyInitialSurvey() success=$it"
                val type = APLogger.Type.Debug
                // Success is logged only in debug builds, both to the console and to Crashlytics.
                val logToCrashlytics = Constants.isDebug
                val logToConsole = Constants.isDebug
                if (logToConsole || logToCrashlytics) {
                    try {
                        // Outside short mode, a prefix shows whether the call ran on the main
                        // thread.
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
                    } catch (e: Throwable) {
                        // Fall back to stdout when logging itself fails
                        if (logToConsole) {
                            println("[$TAG]: $message")
                        }
                    }
                }
            }.onFailure {
                val message = "getLegacyInitialSurvey() error, cause=$it"
                val type = APLogger.Type.Error
                val logToConsole = Constants.isDebug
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
                    // Failures are sent to Crashlytics in every build; only the console output
                    // depends on Constants.isDebug.
                    Firebase.crashlytics.log("$TAG: $text")
                } catch (e: Throwable) {
                    // Fall back to stdout when logging itself fails
                    if (logToConsole) {
                        println("[$TAG]: $message")
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "GetLegacyInitialSurveyInteractor"
    }
}
