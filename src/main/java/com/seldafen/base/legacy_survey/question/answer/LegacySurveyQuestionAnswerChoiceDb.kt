/*
 * Maps an answer choice to a row of the answerchoicemsg table through ORMLite. The row links to
 * its question through a foreign key and sorts by orderNo.
 */
package com.seldafen.base.legacy_survey.question.answer

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.seldafen.base.legacy_survey.question.LegacySurveyQuestionDb

@DatabaseTable(tableName = "answerchoicemsg")
data class LegacySurveyQuestionAnswerChoiceDb(
    @DatabaseField(allowGeneratedIdInsert = true, generatedId = true)
    val id: Long? = null,

    @DatabaseField(columnName = "questionId", foreign = true)
    val question: LegacySurveyQuestionDb? = null,

    @DatabaseField
    val answerText: String? = null,

    @DatabaseField
    val nextQuestionId: Int = 0,

    @DatabaseField
    val answerChoiceId: Long? = null,

    @DatabaseField
    val orderNo: Int = 0
) : Comparable<LegacySurveyQuestionAnswerChoiceDb> {
    companion object {
        const val TABLE_NAME = "answerchoicemsg"
    }

    /**
     * answerId goes through toLong, so an empty or non-numeric id throws NumberFormatException
     * before a row is built.
     */
    constructor(answerChoice: LegacySurveyQuestionAnswerChoice, questionId: Long?) : this(
        id = null,
        question = LegacySurveyQuestionDb(questionId),
        answerText = answerChoice.answerText,
        nextQuestionId = answerChoice.nextQuestionId,
        answerChoiceId = answerChoice.answerId.toLong(),
        orderNo = answerChoice.priority
    )

    /**
     * Sorts rows by ascending orderNo, as the in-memory choice does by priority.
     */
    override fun compareTo(other: LegacySurveyQuestionAnswerChoiceDb): Int = this.orderNo - other.orderNo
}
