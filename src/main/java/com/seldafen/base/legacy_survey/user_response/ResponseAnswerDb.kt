/*
 * Maps one survey answer to a row of an OrmLite table. The row is linked to its parent
 * UserResponseDb through the foreign userResponseId column, which stores only the parent's id.
 */
package com.seldafen.base.legacy_survey.user_response

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = ResponseAnswerDb.TABLE_NAME)
data class ResponseAnswerDb(
    @DatabaseField(generatedId = true)
    val id: Long? = null,
    @DatabaseField
    val questionId: Long? = null,
    // Foreign field connecting this row to its parent response
    @DatabaseField(
        columnName = "userResponseId",
        foreign = true
    )
    val userResponse: UserResponseDb? = null,
    @DatabaseField
    val answerChoiceId: Long? = null,
    @DatabaseField(
        width = 4096
    )
    val responseText: String? = null
) {
    companion object {
        const val TABLE_NAME = "responseanswermsg"
    }
}
