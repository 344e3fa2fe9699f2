/*
 * Describes what one survey question screen shows; the composables read its mediaType, prompt,
 * options and answer.
 */
package app.survey.ui

import app.compose.state.FeedbackType
import com.seldafen.base.survey.question.SurveyQuestionMediaType
import com.seldafen.base.survey.question.answer.SurveyQuestionAnswer
import com.seldafen.base.survey.question.option.SurveyQuestionOption

interface SurveyQuestionState {
    val title: String?
    val description: String?
    val questionId: String?
    val prompt: String
    val hint: String?
    val errorText: String?
    val placeholderText: String?
    val style: FeedbackType
    val answer: SurveyQuestionAnswer?
    val options: List<SurveyQuestionOption>
    val mediaType: SurveyQuestionMediaType
    /**
     * True only when the single answer's id equals id, and a null answer gives false.
     */
    fun hasAnswerWithId(id: String): Boolean =
        answer?.id == id
}
