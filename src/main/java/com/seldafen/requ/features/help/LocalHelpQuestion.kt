/*
 * Keeps a local copy of a help question, its category, answer and survey options, where every
 * field is nullable. The secondary constructor builds it from a HelpQuestion by parsing string ids
 * and mapping each survey option to a LocalHelpSurveyOption.
 */
package com.seldafen.requ.features.help

import com.seldafen.base.user.help.HelpQuestion
import com.seldafen.base.user.help.survey.SurveyHelpOption
import kotlinx.serialization.Serializable

@Serializable
data class LocalHelpQuestion(
    val id: Long? = null,
    val language: String? = null,
    val categoryId: Long? = null,
    val categoryText: String? = null,
    val questionId: Long? = null,
    val questionText: String? = null,
    val questionType: String? = null,
    val answerId: Long? = null,
    val answerText: String? = null,
    val surveyHelpOptions: List<LocalHelpSurveyOption>? = null,
) {

    /**
     * Ids that don't parse become null instead of throwing, so "42" gives 42 but "abc" gives null.
     * The question type is stored as its value string.
     */
    constructor(helpQuestion: HelpQuestion) : this(
        id = helpQuestion.id.toLongOrNull(),
        language = helpQuestion.language,
        categoryId = helpQuestion.categoryId.toLongOrNull(),
        categoryText = helpQuestion.categoryText,
        questionId = helpQuestion.questionId.toLongOrNull(),
        questionText = helpQuestion.questionText,
        questionType = helpQuestion.questionType.value,
        answerId = helpQuestion.answerId.toLongOrNull(),
        answerText = helpQuestion.answerText,
        surveyHelpOptions = helpQuestion.surveyHelpOptions.map { optionSurvey: SurveyHelpOption ->
            LocalHelpSurveyOption(optionSurvey)
        }
    )

    /**
     * Returns a shallow copy with only the question type replaced. The receiver stays unchanged,
     * and passing null clears the type.
     */
    fun copyWithQuestionType(questionType: String?): LocalHelpQuestion {
        return copy(questionType = questionType)
    }

}
