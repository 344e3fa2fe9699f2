/*
 * Connects the question-answer screen to two user-response interactors: one takes the survey,
 * question, next question and chosen answers, and the other syncs responses, with a background
 * worker as the fallback. The view model holds no screen state, as its state type is Unit, and it
 * emits SurveyAction through APViewModel. Each public method first writes a log line to Logcat and
 * Crashlytics in debug builds only, then calls its interactor.
 */
package com.seldafen.requ.features.display_question_answers

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.APViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.legacy_survey.LegacySurveyDb
import com.seldafen.base.legacy_survey.question.LegacySurveyQuestionDb
import com.seldafen.base.legacy_survey.user_response.ResponseAnswerDb
import com.seldafen.base.legacy_survey.user_response.SyncUserResponseInteractor
import com.seldafen.base.legacy_survey.user_response.SyncUserResponseWorker
import com.seldafen.base.legacy_survey.user_response.UpdateUserResponseInteractor
import com.seldafen.base.survey.question.answer.SurveyQuestionAnswer
import kotlinx.coroutines.launch
import surveyflow.SurveyAction

class DisplayQuestionAnswersViewModel internal constructor(
    private val syncUserResponseInteractor: SyncUserResponseInteractor,
    private val updateUserResponseInteractor: UpdateUserResponseInteractor
) : APViewModel<Unit, SurveyAction>() {
    override val logTag = "DisplayQuestionAnswersViewModel"

    /**
     * The screen keeps no state here.
     */
    override val defaultState = Unit

    /**
     * Sync runs in viewModelScope, so it is cancelled if the view model is cleared; a failed
     * Result only schedules SyncUserResponseWorker with the given context, and a success does
     * nothing more.
     */
    fun saveResponse(context: Context) {
        // Debug-only logging to Logcat and Crashlytics
        val tag: String? = logTag
        val type = APLogger.Type.Debug
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        // Both flags come from Constants.isDebug, so in release builds the whole block is skipped,
        // including building the message.
        if (logToConsole || logToCrashlytics) {
            try {
                // With APLogger.short the bare message is used; otherwise it is prefixed with
                // whether the call runs on the main thread, e.g. "isMain=true; onSaveResponse()".
                val message = if (APLogger.short) {
                    "onSaveResponse()"
                } else {
                    "isMain=${APLogger.isMainThread()}; onSaveResponse()"
                }
                val resolvedTag = tag ?: "APLogger"
                if (logToConsole) {
                    // Type is fixed to Debug here, so only the Log.d branch runs.
                    when (type) {
                        APLogger.Type.Info -> Log.i(resolvedTag, message)
                        APLogger.Type.Verbose -> Log.v(resolvedTag, message)
                        APLogger.Type.Debug -> Log.d(resolvedTag, message)
                        APLogger.Type.Warning -> Log.w(resolvedTag, message, null)
                        APLogger.Type.Error -> Log.e(resolvedTag, message, null)
                        else -> {}
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$resolvedTag: $message")
                }
            } catch (e: Throwable) {
                // If logging throws, the fallback prints the bare message to stdout without the
                // thread prefix, and only in debug builds.
                if (logToConsole) {
                    println("[${tag ?: "APLogger"}]: onSaveResponse()")
                }
            }
        }
        viewModelScope.launch {
            val result = syncUserResponseInteractor()
            if (result.exceptionOrNull() != null) {
                SyncUserResponseWorker.schedule(context)
            }
        }
    }

    fun setUserResponse(
        survey: LegacySurveyDb,
        question: LegacySurveyQuestionDb,
        nextQuestion: Int,
        responseAnswers: List<ResponseAnswerDb>,
        context: Context?
    ) {
        // surveyId stays null when the survey has no uuid, and is passed on as null.
        val surveyId = survey.uuid?.toString()
        val logMessage = "onSetUserResponse(), surveyId=$survey, currentQuestion=${question.id}, nextQuestion=$nextQuestion, responseAnswer=$responseAnswers"
        // Debug-only logging to Logcat and Crashlytics
        val tag: String? = logTag
        val type = APLogger.Type.Debug
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            try {
                val message = if (APLogger.short) {
                    logMessage
                } else {
                    "isMain=${APLogger.isMainThread()}; $logMessage"
                }
                val resolvedTag = tag ?: "APLogger"
                if (logToConsole) {
                    when (type) {
                        APLogger.Type.Info -> Log.i(resolvedTag, message)
                        APLogger.Type.Verbose -> Log.v(resolvedTag, message)
                        APLogger.Type.Debug -> Log.d(resolvedTag, message)
                        APLogger.Type.Warning -> Log.w(resolvedTag, message, null)
                        APLogger.Type.Error -> Log.e(resolvedTag, message, null)
                        else -> {}
                    }
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$resolvedTag: $message")
                }
            } catch (e: Throwable) {
                if (logToConsole) {
                    println("[${tag ?: "APLogger"}]: $logMessage")
                }
            }
        }
        // Arguments are turned into strings: the question id and next-question index go through
        // toString, and each answer becomes a SurveyQuestionAnswer holding its choice id as a
        // string, or null, plus the free text; the last argument is true only when a context was
        // supplied.
        updateUserResponseInteractor(
            surveyId,
            question.id.toString(),
            nextQuestion.toString(),
            responseAnswers.map {
                SurveyQuestionAnswer(it.answerChoiceId?.toString(),
                    it.responseText)
            },
            context != null,
        )
    }


}
