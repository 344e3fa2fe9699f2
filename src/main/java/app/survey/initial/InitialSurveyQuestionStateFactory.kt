/*
 * Builds a question's view state from the shared survey state and its stored answer.
 */
package app.survey.initial

import com.seldafen.requ.features.survey.initial.InitialSurveyHostSharedStateHolder

fun createViewState(
    holderState: InitialSurveyHostSharedStateHolder.InitialSurveyHostState,
    questionId: String
): InitialSurveyQuestionViewState {
    val survey = holderState.initialSurvey
    // Unknown ids fall back to the first question, so the empty state means there is no survey or
    // no questions.
    val question = survey?.questions?.find { it.id == questionId }
        ?: survey?.questions?.firstOrNull()

    if (question == null) {
        return InitialSurveyQuestionViewState()
    }

    val answer = holderState.questionAnswers[question.id]
    return InitialSurveyQuestionViewState(question, answer)
}
