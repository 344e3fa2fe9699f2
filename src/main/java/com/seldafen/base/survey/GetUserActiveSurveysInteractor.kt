/*
 * Produces a flow of the user's active surveys, optionally emitting surveys read from storage
 * before the freshly loaded ones, each converted to Survey and wrapped in a UserSurveysResult.
 * Every emitted result overwrites the memory cache's active survey list. The fresh result is also
 * logged and reported as an analytics event. A failure reading stored surveys is logged and
 * swallowed so the fresh load still runs, while any other upstream failure is logged and rethrown
 * to the collector.
 */
package com.seldafen.base.survey

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.MemoryCache
import com.seldafen.base.analytics.APEventLogger
import com.seldafen.base.analytics.survey.SurveyEvent
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.legacy_survey.GetStoredUserActiveLegacySurveysInteractor
import com.seldafen.base.legacy_survey.GetUserActiveLegacySurveysInteractor
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class GetUserActiveSurveysInteractor @Inject constructor(
    private val getStoredUserActiveLegacySurveysInteractor: GetStoredUserActiveLegacySurveysInteractor,
    private val getUserActiveLegacySurveysInteractor: GetUserActiveLegacySurveysInteractor,
    private val memoryCache: MemoryCache,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    companion object {
        private const val TAG = "GetUserActiveSurveysInteractor"
    }

    /**
     * Collectors receive one result when loadFromStorage is false, or up to two when it is true:
     * first the stored list with fresh=false, then the loaded list with fresh=true.
     */
    operator fun invoke(loadFromStorage: Boolean): Flow<UserSurveysResult> =
        flow {
            if (loadFromStorage) {
                // runCatching also traps CancellationException, so onFailure rethrows it to keep
                // cancellation working and only logs other errors.
                runCatching {
                    getStoredSurveys().also { storedSurveys ->
                        emit(storedSurveys)
                    }
                }.onFailure { cause ->
                    if (cause is CancellationException) throw cause
                    val message = "getUserActiveSurveys(), stored error, cause=$cause"
                    val debug = Constants.isDebug
                    // If writing the log line itself throws, the message falls back to println in
                    // debug builds instead of failing the flow.
                    try {
                        val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                        if (debug) {
                            Log.e(TAG, line, cause)
                        }
                        Firebase.crashlytics.log("$TAG: $line, cause=$cause")
                    } catch (e: Throwable) {
                        if (debug) {
                            println("[$TAG]: $message" + (cause.message?.let { "; Cause: $it" } ?: ""))
                        }
                    }
                }
            }

            // then load fresh surveys
            getFreshSurveys().run {
                emit(this)

                // The fresh result can carry a non-null error alongside a usable list, so both are
                // reported in the success message.
                val (surveyList, error) = this
                val message = "getUserActiveSurveys() success, success=[${surveyList.size}: ${surveyList.map { survey -> survey.title }}], error=$error"
                // Both flags equal Constants.isDebug, so in non-debug builds the whole
                // success-logging block below is skipped.
                val logToCrashlytics = Constants.isDebug
                val debug = Constants.isDebug
                if (debug || logToCrashlytics) {
                    try {
                        val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                        if (debug) {
                            Log.d(TAG, line)
                        }
                        if (logToCrashlytics) {
                            Firebase.crashlytics.log("$TAG: $line")
                        }
                    } catch (e: Throwable) {
                        if (debug) {
                            println("[$TAG]: $message")
                        }
                    }
                }

                // This event is logged in every build, with the survey count and whether any
                // survey is marked top.
                APEventLogger.log(
                    SurveyEvent.AvailableSurveys(
                        surveyList.size,
                        surveyList.any { it.isTop }
                    )
                )
            }
        }.onEach { userSurveysResult ->
            memoryCache.activeSurveys = userSurveysResult.surveyList
        }.flowOn(ioDispatcher)
            .catch { cause ->
                val message = "getUserActiveSurveys() error, cause=$cause"
                val debug = Constants.isDebug
                try {
                    val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                    if (debug) {
                        Log.e(TAG, line, cause)
                    }
                    Firebase.crashlytics.log("$TAG: $line, cause=$cause")
                } catch (e: Throwable) {
                    if (debug) {
                        println("[$TAG]: $message" + (cause.message?.let { "; Cause: $it" } ?: ""))
                    }
                }

                // This catch sits after flowOn, so it sees exceptions from the loads, the logging
                // and the cache write; rethrowing means the collector still receives the failure.
                throw cause
            }

    /**
     * getOrThrow turns a failed storage read into an exception, which the runCatching in invoke
     * catches; stored results always have a null error.
     */
    private suspend fun getStoredSurveys(): UserSurveysResult =
        getStoredUserActiveLegacySurveysInteractor.getAll().getOrThrow().map { activeSurvey ->
            Survey(activeSurvey)
        }.let { surveys ->
            UserSurveysResult(surveyList = surveys, error = null, fresh = false)
        }

    /**
     * A failed Result throws into the flow's catch, while a cause paired with the surveys is kept
     * as the result's APError instead of aborting.
     */
    private suspend fun getFreshSurveys(): UserSurveysResult =
        getUserActiveLegacySurveysInteractor().getOrThrow().let { (activeSurveys, cause) ->
            activeSurveys.map { activeSurvey ->
                Survey(activeSurvey)
            }.let { surveys ->
                UserSurveysResult(
                    surveyList = surveys,
                    error = cause?.let { APError(it, true) },
                    fresh = true
                )
            }
        }

    /**
     * Holds the converted surveys, an optional error, and whether the list came from a fresh load
     * rather than from storage.
     */
    data class UserSurveysResult(
        val surveyList: List<Survey>,
        val error: APError?,
        val fresh: Boolean
    )
}
