/*
 * Holds what one initial-survey question screen renders: its texts, media type, options, current
 * answer and input feedback. The secondary constructor fills it from a question and its answer and
 * reads optional input texts from the question's data map. The derived flags are computed once per
 * instance, and the overriding getters present the fields under the SurveyQuestionState names.
 */
package app.survey.initial

import app.compose.state.FeedbackType
import app.survey.ui.SurveyQuestionState
import com.seldafen.base.survey.question.SurveyQuestion
import com.seldafen.base.survey.question.SurveyQuestionMediaType
import com.seldafen.base.survey.question.answer.SurveyQuestionAnswer
import com.seldafen.base.survey.question.option.SurveyQuestionOption
import com.seldafen.base.user.address.PostalCodeFillType

data class InitialSurveyQuestionViewState(

    val showRetry: Boolean = false,
    val isNotificationSettings: Boolean = false,
    override val title: String = "",
    val showSkipButton: Boolean = false,

    val skipButtonText: String = "",
    val actionButtonText: String = "",

    val postalCodeFillType: PostalCodeFillType = PostalCodeFillType.Manual,

    override val description: String = "",

    val questionMediaType: SurveyQuestionMediaType = SurveyQuestionMediaType.Unknown,
    val questionOptions: List<SurveyQuestionOption> = emptyList(),
    val questionAnswer: SurveyQuestionAnswer? = null,

    val inputTextBoxState: FeedbackType = FeedbackType.None,
    val inputErrorText: String? = null,
    val inputLabelText: String? = null,
    val inputPlaceholderText: String? = null,
    val inputHelperText: String? = null,

    val detectButtonText: String? = null,

    val error: Throwable? = null,

    ) : SurveyQuestionState {

    /**
     * Always starts with retry and skip hidden, no error, manual postal-code fill and neutral
     * input feedback. Later changes come through copy, which also recomputes the derived flags.
     */
    constructor(
        question: SurveyQuestion,
        answer: SurveyQuestionAnswer?
    ) : this(
        showRetry = false,
        isNotificationSettings = question.id == "-2",
        title = question.questionText,
        skipButtonText = question.buttonSkipTitle,
        actionButtonText = question.buttonActionTitle,
        postalCodeFillType = PostalCodeFillType.Manual,
        description = question.questionDescription,
        questionMediaType = question.questionMediaType,
        questionOptions = question.options,
        questionAnswer = answer,
        inputTextBoxState = FeedbackType.None,
        error = null,
        detectButtonText = question.data?.get("detectButtonText") as? String,
        inputErrorText = question.data?.get("inputErrorText") as? String,
        inputLabelText = question.data?.get("inputLabelText") as? String,
        inputPlaceholderText = question.data?.get("inputPlaceholderText") as? String,
        inputHelperText = question.data?.get("inputHelperText") as? String,
        showSkipButton = false,
    )

    /**
     * Both flags are evaluated at construction, so they reflect only the values this instance was
     * built with.
     */
    val hasMediaType: Boolean =
        questionMediaType != SurveyQuestionMediaType.Unknown

    val isAnswered: Boolean =
        when (questionMediaType) {
            SurveyQuestionMediaType.Unknown -> false
            SurveyQuestionMediaType.NoChoice -> true
            // A blank id counts as unanswered, so an answer whose id is "  " leaves this false.
            SurveyQuestionMediaType.SingleChoice -> !questionAnswer?.id.isNullOrBlank()
            // The question constructor sets None here, so a month-year question stays unanswered
            // until a copy marks the input Success.
            SurveyQuestionMediaType.MonthYear -> inputTextBoxState == FeedbackType.Success
            // An Undetected fill type counts as answered even with no text; for example, null text
            // with Manual fill gives false.
            SurveyQuestionMediaType.PostalCode -> questionAnswer?.text.isNullOrBlank().not()
                    || postalCodeFillType == PostalCodeFillType.Undetected
        }

    // No state sets this yet; the question screen's title reads it.
    val isLocationSuccessSplash: Boolean = false

    override val mediaType: SurveyQuestionMediaType
        get() = questionMediaType

    /**
     * The prompt comes from the description, and the hint comes from the helper text rather than
     * from same-named fields.
     */
    override val prompt: String
        get() = description

    override val style: FeedbackType
        get() = inputTextBoxState

    override val hint: String?
        get() = inputHelperText

    override val errorText: String?
        get() = inputErrorText

    override val placeholderText: String?
        get() = inputPlaceholderText

    override val questionId: String?
        get() = detectButtonText

    override val answer: SurveyQuestionAnswer?
        get() = questionAnswer


    override val options: List<SurveyQuestionOption>
        get() = questionOptions

}
