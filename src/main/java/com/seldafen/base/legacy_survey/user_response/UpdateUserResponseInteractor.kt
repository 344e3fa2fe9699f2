/*
 * Saves survey answers in the background, one answer step per call: each call launches a coroutine
 * that, under one mutex, reloads any stored response once, writes the response row and then
 * replaces the current question's answer rows. The response is cached in memory between calls, so
 * every later call builds on the row and id written by the one before. Syncing, when asked for,
 * runs after the lock is released, and every outcome is logged rather than thrown.
 */
package com.seldafen.base.legacy_survey.user_response

import android.location.Location
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.base.survey.question.answer.SurveyQuestionAnswer
import com.seldafen.base.user.location.GetUserLocationInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Date
import javax.inject.Inject

internal class UpdateUserResponseInteractor @Inject constructor(
    getInstallKeyInteractor: GetInstallKeyInteractor,
    private val userResponseDatabase: UserResponseDatabase,
    private val responseAnswerDatabase: ResponseAnswerDatabase,
    private val getUserLocationInteractor: GetUserLocationInteractor,
    private val syncUserResponseInteractor: SyncUserResponseInteractor,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Each launched job is wrapped in runCatching, so a failing call is logged and the returned
     * Job still completes normally.
     */
    private val scope = CoroutineScope(ioDispatcher)

    // Cached response for updates
    // Each Update() creates a new coroutine so we need to do everything synchronously in one [mutex] to ensure that
    // modified [cachedUserResponse] is in the same state before the next updateResponse() is called
    private var cachedUserResponse: UserResponseDb = UserResponseDb().copy(
        installKey = getInstallKeyInteractor(),
        syncStatus = UserResponse.SyncStatus.Unsynced.value,
        responseStartTime = Date()
    )
    /**
     * Set after the first lookup even when nothing was found, so the database is queried at most
     * once per instance, whatever surveyId later calls pass.
     */
    private var loaded = false

    private val mutex = Mutex()

    operator fun invoke(
        surveyId: String?,
        currentQuestionId: String,
        nextQuestionId: String,
        questionAnswers: List<SurveyQuestionAnswer>,
        syncAfterSaving: Boolean,
    ): Job {
        // The caller may join the returned Job, but the call itself returns at once.
        return scope.launch {
            runCatching {
                mutex.withLock {
                    if (surveyId == null) {
                        // This non-local return still releases the lock and is treated as success,
                        // so the debug success message is logged.
                        return@runCatching
                    }

                    loadFromDatabaseIfExists(surveyId)
                    // Must run before the answers step: that step reads cachedUserResponse.id to
                    // delete old rows and links each new answer to the cached response.
                    updateUserResponseIntoDatabase(surveyId, nextQuestionId)
                    updateQuestionAnswersIntoDatabase(currentQuestionId, questionAnswers)
                }

                if (syncAfterSaving) {
                    // Runs outside the lock, so a slow sync does not hold up the next call's
                    // saving.
                    syncUserResponseInteractor()
                }
            }.onSuccess {
                log(APLogger.Type.Debug, "updateUserResponse() success", Constants.isDebug, Constants.isDebug)
            }.onFailure { throwable ->
                log(APLogger.Type.Error, "updateUserResponse() error, cause=$throwable", Constants.isDebug, true)
            }
        }
    }

    private fun loadFromDatabaseIfExists(surveyId: String) {
        // Skipped once an id exists, because the cache then already holds the written row.
        if (cachedUserResponse.id == null && !loaded) {
            userResponseDatabase.getResponseForSurveyId(surveyId)?.let {
                cachedUserResponse = it
                log(
                    APLogger.Type.Debug,
                    "updateUserResponse() reloaded from database: $it",
                    Constants.isDebug,
                    Constants.isDebug
                )
            }

            loaded = true
        }
    }

    private fun updateQuestionAnswersIntoDatabase(questionId: String, answers: List<SurveyQuestionAnswer>) {
        // An empty list leaves the earlier answers for this question in place instead of clearing
        // them.
        if (answers.isEmpty()) {
            return
        }

        cachedUserResponse.removeAnswersForQuestion(questionId)
        // Old rows are removed from both the cache and the database first, so saving the same
        // question twice leaves only the newest answers.
        responseAnswerDatabase.removeAnswersForQuestion(questionId, cachedUserResponse.id.toString())

        val responseAnswerDbs = answers.map { answer ->
            ResponseAnswerDb(
                id = null,
                questionId = questionId.toLongOrNull(),
                userResponse = cachedUserResponse,
                answerChoiceId = answer.id?.toLongOrNull(),
                responseText = answer.text
            )
        }.map {
            // Each row gets the id returned by update.
            it.copy(
                id = responseAnswerDatabase.update(it)
            )
        }

        cachedUserResponse = cachedUserResponse.copy(
            responseAnswers = responseAnswerDbs.toMutableList()
        )
    }

    private suspend fun updateUserResponseIntoDatabase(surveyId: String, nextQuestionId: String) {
        val location: Location? = getUserLocationInteractor().getOrNull()
        // "T" whenever the next question id is anything but "-1" or "0"; for example "12" gives
        // "T" and "-1" gives "F".
        val surveyComplete: String = if (nextQuestionId != "-1" && nextQuestionId != "0") "T" else "F"
        // Mocked locations are marked with an accuracy of -99
        val locationAccuracy: Double =
            if (location?.isFromMockProvider == true) -99.0 else location?.accuracy?.toDouble() ?: 0.0

        cachedUserResponse = cachedUserResponse.copy(
            surveyId = surveyId,
            responseLatitude = location?.latitude ?: 0.0,
            responseLongitude = location?.longitude ?: 0.0,
            locationAccuracy = locationAccuracy,
            responseTime = Date(),
            responseType = surveyComplete
        )

        // The returned id is kept so that later calls update the same row.
        val result: Long = userResponseDatabase.update(cachedUserResponse)

        cachedUserResponse = cachedUserResponse.copy(
            id = result
        )
    }

    // Writes the message to logcat and/or Crashlytics; falls back to stdout if logging fails
    private fun log(type: APLogger.Type, message: String, logcat: Boolean, crashlytics: Boolean) {
        // Skips the text building when neither output is wanted.
        if (!logcat && !crashlytics) {
            return
        }
        try {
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
                Firebase.crashlytics.log("$TAG: $text")
            }
        } catch (e: Throwable) {
            if (logcat) {
                // Prints the bare message, without the thread prefix.
                println("[$TAG]: $message")
            }
        }
    }

    companion object {
        private const val TAG = "UpdateUserResponseInteractor"
    }
}
