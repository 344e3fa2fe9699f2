/*
 * Maps one question to the ORMLite table questionmsg, linked to its survey through the surveyId
 * foreign column and to its answer-choice rows through a foreign collection; the secondary
 * constructor turns the domain model back into a row for saving.
 */
package com.seldafen.base.legacy_survey.question

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable
import com.seldafen.base.legacy_survey.LegacySurveyDb
import com.seldafen.base.legacy_survey.question.answer.LegacySurveyQuestionAnswerChoiceDb
import java.util.UUID

@DatabaseTable(tableName = LegacySurveyQuestionDb.TABLE_NAME)
data class LegacySurveyQuestionDb(
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    val id: Long? = null,
    @DatabaseField(columnName = "surveyId", foreign = true)
    val survey: LegacySurveyDb? = null,
    @DatabaseField(width = 1024)
    val questionText: String? = null,
    @DatabaseField
    val questionType: String? = null,
    @ForeignCollectionField
    val answerChoices: Collection<LegacySurveyQuestionAnswerChoiceDb>? = null,
    @DatabaseField
    val internalId: Int = 0
) {
    companion object {
        const val TABLE_NAME = "questionmsg"
    }

    /**
     * An empty id becomes null so the database generates one, while a non-empty id must parse as a
     * Long and surveyId as a UUID, or the constructor throws; each answer-choice row receives the
     * same parsed question id.
     */
    constructor(question: LegacySurveyQuestion, surveyId: String) : this(
        id = question.id.takeIf { it.isNotEmpty() }?.toLong(),
        survey = LegacySurveyDb(UUID.fromString(surveyId)),
        questionText = question.questionText,
        questionType = question.questionType.name,
        answerChoices = question.answerChoices.map {
            LegacySurveyQuestionAnswerChoiceDb(it, question.id.takeIf { id ->
                id.isNotEmpty()
            }?.toLong())
        },
        internalId = question.internalId
    )
}
