/*
 * Shows the question list of a help category, titled from the navigation arguments, and rebuilds
 * the list each time the question flow emits. The init block reads the title and subtitle from the
 * saved state and builds the initial state before it starts collecting getQuestions(true) in
 * viewModelScope. Each emission turns the questions into items using the current search text and
 * expanded questions. A flow error becomes an error message action.
 */
package com.seldafen.requ.features.help.category.question

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import common.toAppError
import helpdata.GetHelpQuestionsInteractor
import helpdata.buildQuestionItems
import helpquestion.HelpCategoryQuestionRoute
import helpquestion.HelpCategoryQuestionState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import messages.MessageType

class HelpCategoryQuestionViewModel(
    savedStateHandle: SavedStateHandle,
    getHelpQuestionsInteractor: GetHelpQuestionsInteractor,
) : BaseViewModel<HelpCategoryQuestionAction, HelpCategoryQuestionState>() {
    override val tag: String = "HelpCategoryQuestionAnswerViewModel"

    private val state: HelpCategoryQuestionState

    init {
        val (title, subtitle) = HelpCategoryQuestionRoute.parseArguments(savedStateHandle)
        state = HelpCategoryQuestionState(title, subtitle)
        getHelpQuestionsInteractor
            .getQuestions(true)
            .onEach { questions ->
                updateState(
                    currentState().copy(
                        items = buildQuestionItems(
                            questions,
                            currentState().searchText,
                            currentState().expandedQuestions,
                        ),
                    ),
                )
            }
            .catch { e ->
                val appError = e.toAppError()
                // After catch the collection ends, so no further question lists reach this view
                // model.
                sendAction(HelpCategoryQuestionAction.ShowMessage(appError.displayMessage(), MessageType.Error))
            }
            .launchIn(viewModelScope)
    }

    override fun getState(): HelpCategoryQuestionState = state

    /**
     * Only sends Reload; the question flow is not collected again here.
     */
    fun onReload() {
        sendAction(HelpCategoryQuestionAction.Reload)
    }
}
