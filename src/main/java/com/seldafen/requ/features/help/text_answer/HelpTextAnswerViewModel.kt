/*
 * Builds the help text-answer screen state from the category and question ids in the saved
 * navigation arguments, then fills in its answer from the help-questions stream. A failure in that
 * stream becomes an error alert action, and the back button becomes a GoBack action; the screen's
 * action effect handles both.
 */
package com.seldafen.requ.features.help.text_answer

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.APViewModel
import app.compose.state.StatusIcon
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.user.help.GetHelpQuestionsInteractor
import com.seldafen.base.user.help.HelpQuestionAnswer
import help.textanswer.HelpTextAnswerNavigation
import help.textanswer.HelpTextAnswerViewState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HelpTextAnswerViewModel(
    savedStateHandle: SavedStateHandle,
    getHelpQuestionsInteractor: GetHelpQuestionsInteractor,
) : APViewModel<HelpTextAnswerViewState, HelpTextAnswerViewAction>() {

    override val logTag = "HelpTextAnswerViewModel"

    private val uiState: HelpTextAnswerViewState

    init {
        val (categoryId, questionId) = HelpTextAnswerNavigation.getCategoryAndQuestion(savedStateHandle)
        // uiState is assigned first because defaultState returns it; logging and collection
        // start only after it exists.
        uiState = HelpTextAnswerViewState(
            categoryId = categoryId,
            questionId = questionId,
        )
        logDebug("init()")
        // Each emitted value is wrapped with the state's current category and question ids, and
        // copy replaces only the answer field.
        getHelpQuestionsInteractor(true)
            .onEach { newAnswer ->
                setState(currentValue.copy(answer = HelpQuestionAnswer(newAnswer, currentValue.categoryId, currentValue.questionId)))
            }
            .catch { error ->
                val apError = APError(error)
                // Once catch handles an error the flow completes, so this view model receives no
                // further answers.
                dispatchAction(HelpTextAnswerViewAction.ShowAlert(apError.alertRes, StatusIcon.Error))
            }
            .launchIn(viewModelScope)
    }

    /**
     * As a getter, every read returns the uiState built in init.
     */
    override val defaultState: HelpTextAnswerViewState get() = uiState

    fun onBackClick() {
        logDebug("onBackClick()")
        dispatchAction(HelpTextAnswerViewAction.GoBack)
    }

    // Debug builds only: writes to Logcat and to the Crashlytics log.
    private fun logDebug(message: String) {
        val tag: String? = logTag
        // Both flags read the same constant, so Logcat and Crashlytics logging are switched on or
        // off together.
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            try {
                // Unless short mode is set, the text gets a thread prefix, e.g. "isMain=true;
                // init()".
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                val resolvedTag = tag ?: "APLogger"
                if (logToConsole) {
                    Log.d(resolvedTag, text)
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$resolvedTag: $text")
                }
            } catch (e: Throwable) {
                // If formatting or either sink throws, the raw message goes to stdout without the
                // thread prefix.
                if (logToConsole) {
                    println("[${tag ?: "APLogger"}]: $message")
                }
            }
        }
    }
}
