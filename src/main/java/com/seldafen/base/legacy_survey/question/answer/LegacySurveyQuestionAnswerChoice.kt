/*
 * Holds one survey answer choice in memory, built from either a stored row or a serialized
 * response, and orders choices by ascending priority.
 */
package com.seldafen.base.legacy_survey.question.answer

data class LegacySurveyQuestionAnswerChoice(
    val answerId: String,
    val questionId: Int,
    val answerText: String,
    val nextQuestionId: Int,
    val priority: Int
) : Comparable<LegacySurveyQuestionAnswerChoice> {
    /**
     * Absent row values fall back to empty strings and question 0; a stored answerChoiceId of 42
     * becomes answerId "42".
     */
    constructor(databaseItem: LegacySurveyQuestionAnswerChoiceDb) : this(
        answerId = databaseItem.answerChoiceId?.toString() ?: "",
        questionId = databaseItem.question?.id?.toInt() ?: 0,
        answerText = databaseItem.answerText ?: "",
        nextQuestionId = databaseItem.nextQuestionId,
        priority = databaseItem.orderNo
    )

    /**
     * The response carries no question id, so the caller supplies it; an absent nextQuestionId
     * becomes -1 and an absent orderNo becomes 0.
     */
    constructor(response: LegacySurveyQuestionAnswerChoiceResponse, questionId: Int) : this(
        answerId = response.id ?: "",
        questionId = questionId,
        answerText = response.answerText ?: "",
        nextQuestionId = response.nextQuestionId ?: "-1".toInt(),
        priority = response.orderNo ?: 0
    )

    override fun compareTo(other: LegacySurveyQuestionAnswerChoice): Int {
        // Priority 2 against 5 gives -3, so sorting puts the lower priority first.
        return this.priority - other.priority
    }

}
