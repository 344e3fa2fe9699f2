/*
 * Drives one screen of the initial survey. It builds its view state from the shared survey holder
 * and a question id read from saved state, then writes each answer both to its own state and to
 * the holder's answer map under the current question id. When the id is "-1", it adopts the
 * survey's first question once the holder has questions. Postal code questions can be filled from
 * a location lookup after a permission check. Month-year answers are validated as dates of birth,
 * and the result is shown as input box feedback.
 */
package com.seldafen.requ.features.survey.initial.question

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.APViewModel
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.permission.PermissionException
import com.seldafen.base.app.permission.PermissionState
import com.seldafen.base.survey.question.SurveyQuestionMediaType
import com.seldafen.base.survey.question.answer.SurveyQuestionAnswer
import com.seldafen.base.user.address.GetUserAddressInteractor
import com.seldafen.base.user.address.PostalCodeFillType
import com.seldafen.base.user.date_of_birth.ValidateDateOfBirthInteractor
import com.seldafen.requ.features.survey.initial.InitialSurveyHostSharedStateHolder
import com.seldafen.requ.features.survey.initial.InitialSurveyHostSharedStateHolder.InitialSurveyHostState
import app.compose.state.FeedbackType
import app.compose.state.StatusIcon
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.survey.initial.createViewState
import app.survey.initial.InitialSurveyQuestionViewState
import app.survey.initial.QuestionIdArgs

class InitialSurveyQuestionViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    private val surveyHolder: InitialSurveyHostSharedStateHolder,
    private val getUserAddressInteractor: GetUserAddressInteractor,
    private val validateDateOfBirthInteractor: ValidateDateOfBirthInteractor,
) : APViewModel<InitialSurveyQuestionViewState, InitialSurveyQuestionViewAction>() {

    /**
     * Can be replaced later by observeCurrentQuestion, and putAnswerIntoState keys answers by
     * whatever value it holds at the time.
     */
    private var currentQuestionId = QuestionIdArgs.readQuestionId(savedStateHandle)
    override val logTag = "SurveyQuestionViewModel"

    private val uiState: InitialSurveyQuestionViewState

    init {
        // Assigned first because defaultState returns uiState, and the steps below read and set
        // state.
        uiState = createViewState(surveyHolder.state.value, currentQuestionId)
        observeCurrentQuestion()
        // A month-year question opened with an earlier answer gets its feedback at once; with no
        // answer, the empty text is validated.
        if (currentValue.mediaType == SurveyQuestionMediaType.MonthYear) {
            val text = currentValue.answer?.text.orEmpty()
            validateDateOfBirth(text)
        }
    }

    override val defaultState get() = uiState

    /**
     * Starts a lookup whose outcome lands in both the view state and the shared holder. It is
     * reached from a granted permission state or a granted permission result.
     */
    private fun detectPostalCode() {
        APLogger.logDebug(logTag, "getUserLocationPostalCode()")
        viewModelScope.launch {
            // isSendingResponse is set before the suspending lookup. Both the success and the failure
            // branch clear it, together with isInProgress.
            surveyHolder.update {
                it.copy(isSendingResponse = true)
            }
            getUserAddressInteractor()
                .onSuccess { address ->
                    APLogger.logDebug(logTag, "getUserAddress() success=$address")
                    val postalCode = address.postalCode
                    // The answer carries the first option's id, or null when the question has no
                    // options.
                    val answer = SurveyQuestionAnswer(
                        id = currentValue.options.firstOrNull()?.optionId,
                        text = postalCode
                    )
                    // For example, "" gives Undetected plus a warning alert below, while "12345"
                    // gives Automatic and no alert.
                    val fillType = if (postalCode.isEmpty()) {
                        PostalCodeFillType.Undetected
                    } else {
                        PostalCodeFillType.Automatic
                    }
                    setState(
                        currentValue.copy(
                            questionAnswer = answer,
                            postalCodeFillType = fillType,
                        )
                    )
                    // One update stores the answer, the fill type and both cleared flags together.
                    surveyHolder.update {
                        putAnswerIntoState(it, answer).copy(
                            postalCodeFillType = fillType,
                            isInProgress = false,
                            isSendingResponse = false,
                        )
                    }
                    if (postalCode.isEmpty()) {
                        dispatchAction(
                            InitialSurveyQuestionViewAction.ShowAlert(
                                res = APError.UndetectedPostalCode.alertRes,
                                type = StatusIcon.Warning,
                            )
                        )
                    }
                }
                .onFailure { error ->
                    val apError = APError(error)
                    APLogger.logError(logTag, error, "getUserAddress() error=$apError")
                    surveyHolder.update {
                        it.copy(
                            isInProgress = false,
                            isSendingResponse = false,
                        )
                    }
                    dispatchAction(
                        InitialSurveyQuestionViewAction.ShowAlert(
                            res = apError.alertRes,
                            type = StatusIcon.Error,
                        )
                    )
                }
        }
    }

    private fun observeCurrentQuestion() {
        // The filter keeps passing while the id is "-1" and the survey has at least one question.
        // After the first question's id is stored, later emissions pass only if that id is also
        // "-1".
        surveyHolder.state
            .filter {
                currentQuestionId == "-1" && !it.initialSurvey?.questions.isNullOrEmpty()
            }
            .mapNotNull { it.initialSurvey?.questions?.first() }
            .onEach { question ->
                currentQuestionId = question.id
                setState(
                    currentValue.copy(
                        title = question.questionText,
                        isNotificationSettings = currentQuestionId == "-2",
                        description = question.questionDescription,
                        questionMediaType = question.questionMediaType,
                        actionButtonText = question.buttonActionTitle,
                        skipButtonText = question.buttonSkipTitle,
                        showRetry = false,
                        questionOptions = question.options,
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Copies the answer map so the incoming state's map is left unchanged. It replaces any earlier
     * answer for the same id, and a null answer is stored as a null entry.
     */
    private fun putAnswerIntoState(
        state: InitialSurveyHostState,
        questionAnswer: SurveyQuestionAnswer?,
    ): InitialSurveyHostState {
        val updatedAnswers = state.questionAnswers.toMutableMap()
        updatedAnswers[currentQuestionId] = questionAnswer
        return state.copy(questionAnswers = updatedAnswers)
    }

    private fun validateDateOfBirth(dateOfBirth: String) {
        viewModelScope.launch {
            val result = validateDateOfBirthInteractor(dateOfBirth)
            // A failed validation clears the feedback to None rather than showing an error state.
            val feedbackType = if (result.isSuccess) FeedbackType.Success else FeedbackType.None
            setState(
                currentValue.copy(inputTextBoxState = feedbackType)
            )
        }
    }

    fun onDetectAutomaticallyClick(permissionState: PermissionState) {
        APLogger.logDebug(logTag, "onDetectAutomaticallyClick() locationPermissionState=$permissionState")
        // The fill type is set to Automatic before the permission is known, so it stays set even
        // when nothing else happens below.
        surveyHolder.update {
            it.copy(postalCodeFillType = PostalCodeFillType.Automatic)
        }

        // Request and ShowRationale ask the screen for permission, and the outcome returns through
        // onLocationPermissionResult. Granted goes straight to the lookup, and any other state
        // does nothing more.
        when (permissionState) {
            PermissionState.Request,
            PermissionState.ShowRationale,
            -> {
                dispatchAction(InitialSurveyQuestionViewAction.RequestLocationPermission)
            }
            PermissionState.Granted -> {
                detectPostalCode()
            }
            else -> Unit
        }
    }

    fun onLocationPermissionResult(granted: Boolean) {
        if (granted) {
            APLogger.logDebug(logTag, "onLocationPermissionRequestResult(), granted!")
            detectPostalCode()
        } else {
            // A denial is turned into a NotGranted error for fine location only to pick the alert
            // resource.
            val error = APError(PermissionException.NotGranted(PermissionState.Type.LocationFine))
            APLogger.logDebug(logTag, "onLocationPermissionRequestResult() not granted, error=$error")
            dispatchAction(
                InitialSurveyQuestionViewAction.ShowAlert(
                    res = error.alertRes,
                    type = StatusIcon.Error,
                )
            )
        }
    }

    fun onAnswerChoiceClick(id: String) {
        // Tapping the option that is already selected returns early, so it neither deselects it
        // nor touches the shared holder.
        val isSkip = currentValue.answer?.id == id
        APLogger.logDebug(logTag, "onSurveyQuestionAnswerChoiceClick() id=$id, skip=$isSkip")
        if (isSkip) return
        val answer = SurveyQuestionAnswer(id = id)
        setState(
            currentValue.copy(questionAnswer = answer)
        )
        surveyHolder.update {
            putAnswerIntoState(it, answer)
        }
    }

    fun onAnswerTextChange(text: String) {
        // Identical text is ignored, which avoids redundant state writes and repeat validations.
        val isSkip = currentValue.answer?.text == text
        APLogger.logDebug(logTag, "onSurveyQuestionAnswerTextChange() text=$text, skip=$isSkip")
        if (isSkip) return
        // Only postal code answers carry an option id. For example, options [a] with text "1234"
        // gives an answer with id a and text "1234".
        val optionId = when (currentValue.mediaType) {
            SurveyQuestionMediaType.PostalCode -> currentValue.options.firstOrNull()?.optionId
            else -> null
        }
        val answer = SurveyQuestionAnswer(
            id = optionId,
            text = text
        )
        when (currentValue.mediaType) {
            // The previous feedback is kept here until the launched validation replaces it.
            SurveyQuestionMediaType.MonthYear -> {
                setState(
                    currentValue.copy(questionAnswer = answer)
                )
                validateDateOfBirth(text)
            }
            SurveyQuestionMediaType.NoChoice,
            SurveyQuestionMediaType.Unknown,
            SurveyQuestionMediaType.PostalCode,
            SurveyQuestionMediaType.SingleChoice,
            -> {
                // These types have no validation, so any earlier feedback is reset to None.
                setState(
                    currentValue.copy(
                        questionAnswer = answer,
                        inputTextBoxState = FeedbackType.None,
                    )
                )
            }
            else -> Unit
        }
        // Runs for every media type that reaches this point, including those that left the view
        // state untouched above.
        surveyHolder.update {
            putAnswerIntoState(it, answer)
        }
    }
}
