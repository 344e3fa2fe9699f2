/*
 * Reads and writes stored survey answers through an ORMLite DAO that `APDatabaseHelper` supplies
 * afresh for each call. It can delete every answer to one question within one user response. It
 * can also insert or update a single answer row and return that row's id.
 */
package com.seldafen.base.legacy_survey.user_response

import android.content.Context
import com.j256.ormlite.dao.Dao
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.database.APDatabaseHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResponseAnswerDatabase @Inject constructor(
    private val context: Context,
) {

    private fun <R : Any?> withResponseAnswerDao(function: (dao: Dao<ResponseAnswerDb, Long>) -> R): R {
        return APDatabaseHelper.withDao(context, ResponseAnswerDb::class.java, function)
    }

    /**
     * Returns the number of deleted rows. Only rows matching both the question id and the
     * user-response id are removed, so the same question's answers in other responses are kept.
     */
    fun removeAnswersForQuestion(questionId: String, userResponseId: String): Int {
        return withResponseAnswerDao { dao ->
            dao.deleteBuilder().also { it ->
                it.where().eq("questionId", questionId).and().eq("userResponseId", userResponseId)
                // The SQL string is logged before `delete()` runs it.
                APLogger.d("Deleting stored answers: ${it.prepareStatementString()}", tag = TAG)
            }.delete()
        }
    }

    fun update(response: ResponseAnswerDb): Long {
        return withResponseAnswerDao { dao ->
            APLogger.d("Updating response answer: $response", tag = TAG)
            // `createOrUpdate` inserts when no row has this id and updates otherwise.
            dao.createOrUpdate(response)
            // The id is read from the object after the write, so a newly inserted row reports the
            // id it holds at that point.
            dao.extractId(response)
        }
    }

    companion object {
        private const val TAG = "ResponseAnswerDatabase"
    }
}
