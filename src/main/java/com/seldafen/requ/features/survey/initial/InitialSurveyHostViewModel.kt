/*
 * Runs the initial onboarding survey: it loads the survey, walks the user through its questions in
 * list order, records answers and marks the survey complete before handing off to notification
 * settings. All state lives in the shared holder; each step updates the holder, and the holder's
 * flow is mirrored into this ViewModel's state through setState. Navigation and alerts go to the
 * screen as dispatched actions. Two sentinel ids are used: "-1" means no question or the end of
 * the list, and "-2" marks the notification settings step reached after completion.
 */
package com.seldafen.requ.features.survey.initial

import androidx.lifecycle.viewModelScope
import app.APViewModel
import app.compose.state.StatusIcon
import com.seldafen.base.GeneralException
import com.seldafen.base.analytics.APEventLogger
import com.seldafen.base.analytics.AnalyticsTimerRepository
import com.seldafen.base.analytics.onboarding.OnboardingEvent
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.legacy_survey.user_response.UpdateUserResponseInteractor
import com.seldafen.base.survey.initial.GetInitialSurveyInteractor
import com.seldafen.base.survey.initial.SetInitialSurveyCompletedInteractor
import com.seldafen.base.survey.question.SurveyQuestionMediaType
import com.seldafen.base.user.date_of_birth.ValidateDateOfBirthInteractor
import com.seldafen.requ.features.survey.initial.InitialSurveyHostSharedStateHolder.InitialSurveyHostState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class InitialSurveyHostViewModel internal constructor(
    private val surveyHolder: InitialSurveyHostSharedStateHolder,
    private val getInitialSurveyInteractor: GetInitialSurveyInteractor,
    private val setInitialSurveyCompletedInteractor: SetInitialSurveyCompletedInteractor,
    private val analyticsTimerRepository: AnalyticsTimerRepository,
    private val updateUserResponseInteractor: UpdateUserResponseInteractor,
    private val validateDateOfBirthInteractor: ValidateDateOfBirthInteractor,
) : APViewModel<InitialSurveyHostState, InitialSurveyHostViewAction>() {

    override val logTag = "InitialSurveyHostViewModel"

    /**
     * Snapshot of the holder taken at construction, so the default state matches whatever the
     * shared holder already held rather than a fresh empty state.
     */
    private val initialState = surveyHolder.state.value

    override val defaultState: InitialSurveyHostState
        get() = initialState

    private fun logDebug(message: String) = APLogger.logDebug(logTag, message)

    private fun logError(error: Throwable, message: String) = APLogger.logError(logTag, error, message)

    init {
        logDebug("init(), initialState=$initialState")
        loadInitialSurvey()
        subscribeSurveyHolder()
    }

    /**
     * Every later holder update is pushed into the ViewModel state through setState, for as long
     * as viewModelScope is active.
     */
    private fun subscribeSurveyHolder() {
        surveyHolder.state
            .onEach(::setState)
            .launchIn(viewModelScope)
    }

    /**
     * Month/year questions are checked asynchronously by the date-of-birth validator, and the app
     * only moves on if it passes. Other types move on only when the state reports the question as
     * answered. An unanswered single-choice or postal-code question shows a type-specific alert,
     * and the remaining types do nothing.
     */
    fun onNextClick() {
        val questionMediaType = currentValue.currentQuestion?.questionMediaType
        logDebug("onNextClick(), questionMediaType=$questionMediaType")
        if (questionMediaType == SurveyQuestionMediaType.MonthYear) {
            viewModelScope.launch {
                // A missing answer is validated as an empty string, so the validator decides how
                // an empty date is reported.
                val dobResult = validateDateOfBirthInteractor(dateOfBirth = currentValue.currentAnswer?.text.orEmpty())
                dobResult.fold(
                    onSuccess = {
                        recordSurveyQuestionAnswer()
                        goToNextQuestionOrComplete()
                    },
                    onFailure = { throwable ->
                        dispatchAction(InitialSurveyHostViewAction.ShowAlert(APError(throwable).alertRes, StatusIcon.Error))
                    },
                )
            }
        } else {
            when {
                currentValue.isAnswered -> {
                    // Recording must come first, because goToNextQuestionOrComplete changes
                    // currentQuestionId and the answer is looked up by the current id.
                    recordSurveyQuestionAnswer()
                    goToNextQuestionOrComplete()
                }
                else -> {
                    when (questionMediaType) {
                        SurveyQuestionMediaType.SingleChoice -> GeneralException.NothingSelected
                        SurveyQuestionMediaType.PostalCode -> GeneralException.EmptyPostalCode
                        SurveyQuestionMediaType.MonthYear -> null
                        SurveyQuestionMediaType.NoChoice -> null
                        SurveyQuestionMediaType.Unknown -> null
                        null -> null
                    }?.let { generalException ->
                        dispatchAction(InitialSurveyHostViewAction.ShowAlert(APError(generalException).alertRes, StatusIcon.Error))
                    }
                }
            }
        }
    }

    fun onSkipClick() {
        logDebug("onSkipClick()")
        goToNextQuestionOrComplete()
    }

    fun onBackClick() {
        logDebug("onBackClick()")
        // Steps to the previous question in list order. For questions [a, b, c] with current "b",
        // index 1 gives getOrNull(0) = "a". With current "a", getOrNull(-1) is null, so the id
        // becomes "-1".
        surveyHolder.update { state ->
            val questions = state.initialSurvey?.questions.orEmpty()
            val previousQuestionId = when (state.currentQuestionId) {
                // "-2" marks the notification settings step after the last question
                "-2" -> {
                    questions.lastOrNull()?.id
                }
                else -> {
                    questions
                        .indexOfFirst { state.currentQuestionId == it.id }
                        .let { currentQuestionIndex ->
                            questions.getOrNull(currentQuestionIndex - 1)
                        }
                        ?.id
                }
            }
            // A missing previous question, or a current id not found in the list, falls back to
            // the "-1" sentinel.
            state.copy(currentQuestionId = previousQuestionId ?: "-1")
        }
        val state = surveyHolder.state.value
        // Leaving the first question, or leaving the notification settings step, finishes the
        // flow. When isNotificationSettings is still set, Finish is dispatched even though the id
        // was just moved to the last question.
        val action = when {
            state.currentQuestionId == "-1" ||
                state.currentQuestionId == "-2" ||
                state.isNotificationSettings -> {
                InitialSurveyHostViewAction.Finish
            }
            else -> {
                surveyHolder.update { it.copy(isNotificationSettings = false) }
                InitialSurveyHostViewAction.GoBack
            }
        }
        dispatchAction(action)
    }

    /**
     * Stops both onboarding timers whatever the current question, while startTimers starts the
     * postal-code timer only on a postal-code question.
     */
    fun stopTimers() {
        OnboardingEvent.Survey.stopTimer(analyticsTimerRepository)
        OnboardingEvent.PostalCode.stopTimer(analyticsTimerRepository)
    }

    fun startTimers() {
        val questionMediaType = currentValue.currentQuestion?.questionMediaType
        OnboardingEvent.Survey.startTimer(analyticsTimerRepository)
        if (questionMediaType == SurveyQuestionMediaType.PostalCode) {
            OnboardingEvent.PostalCode.startTimer(analyticsTimerRepository)
        }
    }

    fun onRetry() {
        logDebug("onRetry()")
        loadInitialSurvey()
    }

    // Returns "-1" when there is no further question
    private fun findNextQuestionId(state: InitialSurveyHostState): String {
        val questions = state.initialSurvey?.questions.orEmpty()
        val currentQuestionIndex = questions.indexOfFirst { state.currentQuestionId == it.id }
        val nextQuestionId = (currentQuestionIndex + 1)
            .let(questions::getOrNull)
            ?.id ?: "-1"

        return nextQuestionId
    }

    private fun goToNextQuestionOrComplete() {
        val state = surveyHolder.state.value
        val nextQuestionId = findNextQuestionId(state)
        logDebug("goToNextQuestionOrComplete() currentQuestionId: ${state.currentQuestionId}; nextQuestionId=$nextQuestionId")
        // Reaching the end of the list marks the survey complete. isSendingResponse stays true
        // until the completion call returns, on either path.
        if (nextQuestionId == "-1") {
            logDebug("goToNextQuestionOrComplete() go to notification settings")
            surveyHolder.update { it.copy(isSendingResponse = true) }
            viewModelScope.launch {
                val result = setInitialSurveyCompletedInteractor()
                result
                    .onSuccess {
                        logDebug("setInitialSurveyComplete() success")
                        // On success, the id moves to "-2" and notification settings are flagged,
                        // so onBackClick will treat the next back press as Finish.
                        surveyHolder.update {
                            it.copy(
                                isInProgress = false,
                                isSendingResponse = false,
                                isNotificationSettings = true,
                                currentQuestionId = "-2",
                            )
                        }
                        APEventLogger.log(OnboardingEvent.Survey.create())

                        val action = when {
                            // A load that returned no survey goes straight home. A real survey
                            // continues to notification settings.
                            surveyHolder.state.value.initialSurvey == null -> InitialSurveyHostViewAction.GoToHome
                            else -> InitialSurveyHostViewAction.GoToNotificationSettings
                        }
                        dispatchAction(action)
                    }
                    .onFailure { throwable ->
                        val error = APError(throwable)
                        logError(error = throwable, "setInitialSurveyComplete() error=$error")
                        // On failure, the current question id is left unchanged, so pressing next
                        // again retries the completion call.
                        surveyHolder.update {
                            it.copy(
                                isInProgress = false,
                                isSendingResponse = false,
                            )
                        }
                        dispatchAction(
                            InitialSurveyHostViewAction.ShowAlert(
                                error.alertRes,
                                StatusIcon.Error,
                            ),
                        )
                    }
            }
        } else {
            // Clearing isNotificationSettings keeps a later back press from being treated as
            // leaving the settings step.
            surveyHolder.update { it.copy(currentQuestionId = nextQuestionId, isNotificationSettings = false) }
            dispatchAction(InitialSurveyHostViewAction.GoToNextQuestion(nextQuestionId))
        }
    }

    /**
     * Called from init and from onRetry. isInProgress is set before the coroutine starts, so the
     * screen shows progress straight away.
     */
    private fun loadInitialSurvey() {
        logDebug("loadInitialSurvey()")
        surveyHolder.update { it.copy(isInProgress = true) }
        viewModelScope.launch {
            // Passes the showRetry flag, which only the failure branch below sets to true, so a
            // retry after a failed load calls the interactor with ignoreError = true.
            getInitialSurveyInteractor(ignoreError = currentValue.showRetry)
                .onSuccess { initialSurvey ->
                    logDebug("loadInitialSurvey() initialSurvey=$initialSurvey")
                    if (initialSurvey != null) {
                        // The first question's id is used, and the lookup on the next line finds
                        // that same question. currentQuestion can therefore be null only when the
                        // question list is empty.
                        val currentQuestionId = initialSurvey.questions.firstOrNull()?.id ?: "-1"
                        val currentQuestion = initialSurvey
                            .questions
                            .firstOrNull { it.id == currentQuestionId }
                            ?: initialSurvey.questions.firstOrNull()
                        if (currentQuestion != null) {
                            surveyHolder.update {
                                it.copy(
                                    isInProgress = false,
                                    showRetry = false,
                                    initialSurvey = initialSurvey,
                                    currentQuestionId = currentQuestionId,
                                )
                            }
                            // The holder's state is read after the update, so the postal-code
                            // timer starts only when the first question is a postal-code one,
                            // matching what startTimers does later.
                            if (surveyHolder.state.value.currentQuestion?.questionMediaType == SurveyQuestionMediaType.PostalCode) {
                                OnboardingEvent.PostalCode.startTimer(analyticsTimerRepository)
                            }
                        } else {
                            // An empty question list goes straight to completion, because
                            // findNextQuestionId returns "-1" for an empty list.
                            goToNextQuestionOrComplete()
                        }
                    } else {
                        surveyHolder.update {
                            it.copy(
                                isInProgress = false,
                                showRetry = false,
                            )
                        }
                        // A null survey also completes the flow, and the completion success path
                        // then sends the user home because initialSurvey is still null.
                        goToNextQuestionOrComplete()
                    }
                }
                .onFailure { throwable ->
                    val error = APError(throwable)
                    logError(error = throwable, "loadInitialSurvey(), error=$error")
                    // showRetry is true only in this failure path, and it is cleared on any
                    // successful load.
                    surveyHolder.update {
                        it.copy(
                            isInProgress = false,
                            showRetry = true,
                        )
                    }
                    dispatchAction(
                        InitialSurveyHostViewAction.ShowAlert(
                            error.alertRes,
                            StatusIcon.Error,
                        ),
                    )
                }
        }
    }

    /**
     * Must run before the current question id advances, since the answer, the question id and the
     * next id are all derived from the current question.
     */
    private fun recordSurveyQuestionAnswer() {
        logDebug("recordSurveyQuestionAnswer()")
        val questionMediaType = currentValue.currentQuestion?.questionMediaType
        val state = surveyHolder.state.value

        // The postal-code event is logged and its timer stopped even when no answer is stored for
        // the question. The early return below only skips saving the response.
        if (questionMediaType == SurveyQuestionMediaType.PostalCode) {
            APEventLogger.log(
                OnboardingEvent.PostalCode.create(
                    type = state.postalCodeFillType,
                ),
            )
            OnboardingEvent.PostalCode.stopTimer(analyticsTimerRepository)
        }

        val questionAnswer = state.questionAnswers[state.currentQuestionId] ?: return
        // Sends only this question's answer, together with the id of the question that will follow
        // it, or "-1" at the end. syncAfterSaving is false, so no sync is requested from this
        // call.
        updateUserResponseInteractor(
            surveyId = state.initialSurvey?.id,
            currentQuestionId = state.currentQuestionId,
            nextQuestionId = findNextQuestionId(state),
            questionAnswers = listOf(questionAnswer),
            syncAfterSaving = false,
        )
    }
}
