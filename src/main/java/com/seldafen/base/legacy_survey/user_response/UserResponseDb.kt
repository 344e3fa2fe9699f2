/*
 * Maps one survey response to the ORMLite table userresponsemsg, with its answers held as a
 * foreign collection of ResponseAnswerDb rows. The add and update methods return altered copies
 * made by the data class copy, so callers must keep the returned instance.
 * removeAnswersForQuestion is the one method that changes the existing answer collection in place.
 */
package com.seldafen.base.legacy_survey.user_response

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable
import com.seldafen.base.survey.question.answer.SurveyQuestionAnswer
import java.util.Date

@DatabaseTable(tableName = UserResponseDb.TABLE_NAME)
data class UserResponseDb(
    @DatabaseField(generatedId = true)
    val id: Long? = null,
    @DatabaseField
    val surveyId: String? = null,
    @DatabaseField
    val installKey: String? = null,
    @DatabaseField
    val responseLatitude: Double = 0.0,
    @DatabaseField
    val responseLongitude: Double = 0.0,
    @DatabaseField
    val locationAccuracy: Double = 0.0,
    @DatabaseField
    val responseTime: Date? = null,
    @DatabaseField
    val responseStartTime: Date? = null,
    @ForeignCollectionField
    val responseAnswers: MutableCollection<ResponseAnswerDb>? = null,
    @DatabaseField
    val responseType: String? = null,
    @DatabaseField
    val responseExtras: String? = null,
    @DatabaseField
    val syncStatus: String? = null,
) {
    companion object {
        const val TABLE_NAME = "userresponsemsg"
    }

    /**
     * Builds a new list from the current answers, or from an empty list when none exist, plus one
     * ResponseAnswerDb whose parent is this instance, not the returned copy. The original
     * collection stays unchanged.
     */
    fun addAnswer(id: Long?, questionId: Long?, questionAnswer: SurveyQuestionAnswer): UserResponseDb {
        // A non-numeric answer id is stored as null
        val answerId = runCatching { questionAnswer.id?.toLong() }.getOrNull()
        val answers = (responseAnswers ?: ArrayList())
            .plus(
                ResponseAnswerDb(
                    id,
                    questionId,
                    this,
                    answerId,
                    questionAnswer.text,
                )
            )
            .toMutableList()
        return this.copy(responseAnswers = answers)
    }

    /**
     * Matches answers by the string form of their numeric question id, so "07" never matches 7.
     * Answers with a null questionId are kept, and nothing happens when responseAnswers is null.
     */
    fun removeAnswersForQuestion(questionId: String) {
        responseAnswers?.removeIf {
            it.questionId?.toString() == questionId
        }
    }

    /**
     * The copy is shallow, so the returned instance shares the same answers collection object with
     * this one.
     */
    fun updateResponseType(responseType: String): UserResponseDb {
        return this.copy(responseType = responseType)
    }

    fun updateSyncStatus(syncStatus: String): UserResponseDb {
        return this.copy(syncStatus = syncStatus)
    }

    fun updateLatitude(latitude: Double): UserResponseDb {
        return this.copy(responseLatitude = latitude)
    }

    fun updateLongitude(longitude: Double): UserResponseDb {
        return this.copy(responseLongitude = longitude)
    }

    fun updateLocationAccuracy(accuracy: Double): UserResponseDb {
        return this.copy(locationAccuracy = accuracy)
    }
}
