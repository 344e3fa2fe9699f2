/*
 * Holds the state shared by the initial survey screens: the current question id, the loaded
 * survey, answers keyed by question id, and flags for loading, sending, retry and errors. Every
 * value the screens read about the current question is derived inside the state from the id, the
 * survey and the answer map, so a copy with a new id or answer recomputes them. The state starts
 * on the placeholder id "-1" with no survey.
 */
package com.seldafen.requ.features.survey.initial

import app.state.SharedStateHolder
import com.seldafen.base.survey.initial.InitialSurvey
import com.seldafen.base.survey.question.SurveyQuestion
import com.seldafen.base.survey.question.SurveyQuestionMediaType
import com.seldafen.base.survey.question.answer.SurveyQuestionAnswer
import com.seldafen.base.user.address.PostalCodeFillType

class InitialSurveyHostSharedStateHolder : SharedStateHolder<InitialSurveyHostSharedStateHolder.InitialSurveyHostState>(
    initialState = InitialSurveyHostState("-1", null, emptyMap()),
    tag = "InitialSurveyHostSharedStateHolder",
) {
    data class InitialSurveyHostState(
        val currentQuestionId: String,
        val initialSurvey: InitialSurvey?,
        val questionAnswers: Map<String, SurveyQuestionAnswer?>,
        val postalCodeFillType: PostalCodeFillType = PostalCodeFillType.Manual,
        val error: Throwable? = null,
        val isInProgress: Boolean = false,
        val isSendingResponse: Boolean = false,
        val showRetry: Boolean = false,
        val isNotificationSettings: Boolean = false,
        override val consumed: Boolean = false,
    ) : SharedStateHolder.State() {

        /**
         * Null until a survey is loaded or when no question has the current id; every check below
         * then falls back to not answered and not shown.
         */
        val currentQuestion: SurveyQuestion? = initialSurvey?.questions?.find { it.id == currentQuestionId }

        val currentAnswer = questionAnswers[currentQuestionId]

        val showProgressIndicator =
            isNotificationSettings || currentQuestion?.showProgressIndicator == true

        val progressIndicatorValue =
            if (isNotificationSettings) 100 else currentQuestion?.progressIndicatorValue ?: 0

        val isAnswered = when (currentQuestion?.questionMediaType) {
            null -> false
            SurveyQuestionMediaType.NoChoice -> true
            SurveyQuestionMediaType.SingleChoice -> currentAnswer?.id?.isNotBlank() == true
            // Month-year and postal code questions count as answered with non-blank text, or
            // whenever the fill type is Undetected, even with no text.
            SurveyQuestionMediaType.MonthYear, SurveyQuestionMediaType.PostalCode -> (currentAnswer?.text?.isNotBlank()
                ?: false) || postalCodeFillType == PostalCodeFillType.Undetected
            SurveyQuestionMediaType.Unknown -> false
        }

        /**
         * False on the placeholder id and on the first question; with no survey loaded, any other
         * id counts as later.
         */
        val isOnLaterQuestion =
            currentQuestionId != "-1" && currentQuestionId != initialSurvey?.questions?.firstOrNull()?.id

        val isValid = isAnswered

        override fun withConsumed(consumed: Boolean) = copy(consumed = consumed)
    }
}
