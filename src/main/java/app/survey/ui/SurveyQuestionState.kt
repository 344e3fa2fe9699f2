package app.survey.ui

import app.compose.state.FeedbackType
import com.seldafen.base.survey.question.SurveyQuestionMediaType
import com.seldafen.base.survey.question.answer.SurveyQuestionAnswer
import com.seldafen.base.survey.question.option.SurveyQuestionOption

interface SurveyQuestionState {
    fun getTitle(): String?
    fun getDescription(): String?
    fun getQuestionId(): String
    fun getPrompt(): String
    fun getHint(): String?
    fun getStyle(): FeedbackType
    fun getAnswer(): SurveyQuestionAnswer?
    fun getOptions(): List<SurveyQuestionOption>
    fun getMediaType(): SurveyQuestionMediaType
    /**
     * False when there is no answer, since a null id never equals the non-null id passed in.
     */
    fun hasAnswerWithId(id: String): Boolean =
        getAnswer()?.id == id
}
