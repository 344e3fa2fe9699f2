/*
 * Wraps ORMLite access to locally stored survey responses in an injectable singleton. Each public
 * method passes a lambda to withUserResponseDao, which runs it through APDatabaseHelper.withDao
 * with a UserResponseDb DAO and returns whatever the lambda returns. The methods look up a
 * response by survey, list unsynced responses, save a response, change its sync flag, and prune
 * old rows across the related survey tables.
 */
package com.seldafen.base.legacy_survey.user_response

import android.content.Context
import com.j256.ormlite.dao.Dao
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.database.APDatabaseHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserResponseDatabase @Inject constructor(private val context: Context) {

    private fun <R> withUserResponseDao(
        function: (Dao<UserResponseDb, Long>) -> R,
    ): R {
        return APDatabaseHelper.withDao(context, UserResponseDb::class.java, function)
    }

    // Removes expired surveys and synced responses older than a week, plus their orphaned rows
    fun clearUnusedLocalData(): Int {
        // Parents are deleted before their children, so each orphan sweep also catches rows whose
        // parents were removed by the step before it. The Int returned is only the final
        // executeRaw result, the responseanswermsg delete count, not a total for the whole pass.
        return withUserResponseDao { dao ->
            APLogger.d(message = "clearUnusedLocalData()", tag = "UserResponseDatabase",)
            // The cutoff is the date seven days before today. For example, if today is the 10th,
            // surveys that ended on the 2nd are removed.
            dao.executeRaw(
                "delete from surveymsg where endDate < date(julianday(date('now'))-7);"
            )
            dao.executeRaw(
                "delete from questionmsg where surveyId not in " +
                        "(select uuid from surveymsg);"
            )
            dao.executeRaw(
                "delete from answerchoicemsg where questionId not in " +
                        "(select id from questionmsg);"
            )
            dao.executeRaw(
                "delete from userresponsemsg where responseTime < date(julianday(date('now'))-7) and syncStatus = 'Y';"
            )
            dao.executeRaw(
                "delete from responseanswermsg where userResponseId not in " +
                        "(select id from userresponsemsg);"
            )
        }
    }

    fun getResponseForSurveyId(surveyId: String): UserResponseDb? {
        // If several rows share the surveyId, which one is returned depends on the query's row
        // order. The result is null when no row matches.
        return withUserResponseDao { dao ->
            dao.queryBuilder().where()
                .eq("surveyId", surveyId)
                .query().firstOrNull()
        }
    }

    fun getUnsyncedResponses(): List<UserResponseDb> {
        return withUserResponseDao { dao ->
            APLogger.d("Getting unsynced responses", tag = "UserResponseDatabase")
            val queryBuilder = dao.queryBuilder()
            // Picks rows still flagged 'N' and skips any whose responseType is 'T'.
            queryBuilder.where().eq("syncStatus", "N")
                .and().not().eq("responseType", "T")
            APLogger.d("getUnsyncedResponses(), query=" + queryBuilder.prepareStatementString(), tag = TAG)
            queryBuilder.query()
        }
    }

    fun update(response: UserResponseDb): Long {
        return withUserResponseDao { dao ->
            APLogger.d("update(): $response", tag = TAG)
            // Inserts when the id is new and updates otherwise. extractId then reads the id back,
            // including one generated on insert.
            dao.createOrUpdate(response)
            dao.extractId(response)
        }
    }

    fun updateSyncStatus(id: Long?, syncStatus: UserResponse.SyncStatus): Int {
        return withUserResponseDao { dao ->
            APLogger.d("updateSyncStatus() id=$id, to syncStatus=$syncStatus", tag = TAG)
            val builder = dao.updateBuilder()
            builder.where().eq("id", id)
            builder.updateColumnValue("syncStatus", syncStatus.value)
            // Returns the number of rows whose syncStatus changed, which is 0 when no row has that
            // id.
            builder.update()
        }
    }

    companion object {

        private const val TAG
                = "UserResponseDatabase"

    }

}
