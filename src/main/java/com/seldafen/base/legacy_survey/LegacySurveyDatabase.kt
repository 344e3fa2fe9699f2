/*
 * Keeps a local ORMLite copy of legacy surveys, with their questions and answer choices, and
 * serves read queries over it. The update method syncs a list: a survey absent locally is created,
 * a present one has its reward and ranking columns refreshed unless the user already responded,
 * and then other active surveys of some types are marked expired. The add method only inserts a
 * survey that is absent. Both writers build their own DAOs and run under one shared mutex, while
 * the readers do not take it.
 */
package com.seldafen.base.legacy_survey

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.DaoManager
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.database.APDatabaseHelper
import com.seldafen.base.legacy_survey.question.LegacySurveyQuestionDb
import com.seldafen.base.legacy_survey.question.answer.LegacySurveyQuestionAnswerChoiceDb
import com.seldafen.base.legacy_survey.user_response.UserResponseDb
import com.seldafen.base.survey.SurveyStatus
import com.seldafen.base.survey.SurveyType
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope shares one instance, and with it one mutex, among all injected callers, so
 * writes from different callers are serialized.
 */
@Singleton
class LegacySurveyDatabase @Inject constructor(
    private val context: Context,
) {

    /**
     * Makes the read-then-create steps in add and update run one at a time, so two coroutines
     * cannot both see a survey as missing and both insert it.
     */
    private val mutex = Mutex()

    private fun createSurvey(
        survey: LegacySurvey,
        surveyDao: Dao<LegacySurveyDb, UUID>,
        surveyQuestionDao: Dao<LegacySurveyQuestionDb, Long>,
        surveyQuestionAnswerChoiceDao: Dao<LegacySurveyQuestionAnswerChoiceDb, Long>,
    ) {
        // A Standard survey is not stored at all when no question has an answer choice. For
        // example, two questions with empty choice lists sum to 0, so the method returns. Other
        // survey types are stored whatever their choices.
        if (survey.surveyType == SurveyType.Standard) {
            val allChoicesCount = survey.questions.sumOf { it.answerChoices.size }
            if (allChoicesCount == 0) {
                return
            }
        }

        logDebug("Creating survey and updating database, survey=[${survey.id}]")
        val surveyDb = LegacySurveyDb(survey)
        surveyDao.createOrUpdate(surveyDb)
        // Questions come from the converted database object, and a null list means only the survey
        // row is written.
        surveyDb.questions?.forEach { questionDb ->
            surveyQuestionDao.createOrUpdate(questionDb)
            // The stored id is taken from the DAO so the answer choices reference the saved question
            val questionId = surveyQuestionDao.extractId(questionDb)
            val questionWithId = questionDb.copy(id = questionId)

            // Each choice is copied with its question set to questionWithId, so its foreign key
            // uses the id the DAO reports for the saved question.
            questionDb.answerChoices?.forEach { answersDb ->
                val answersWithQuestion = answersDb.copy(question = questionWithId)
                surveyQuestionAnswerChoiceDao.createOrUpdate(answersWithQuestion)
            }
        }
    }

    /**
     * Returns the number of rows the update changed. It changes only rows that are currently
     * Active.
     */
    private fun expireOtherLocalSurveys(
        list: List<LegacySurvey>,
        surveyDao: Dao<LegacySurveyDb, UUID>
    ): Int {
        val updateBuilder = surveyDao.updateBuilder()

        updateBuilder.updateColumnValue("status", SurveyStatus.Expired.value)
        val where = updateBuilder.where()

        where.eq("status", SurveyStatus.Active.value)
        // With an empty list the uuid filter is left out, so every active survey that matches the
        // type rule below is expired.
        if (list.isNotEmpty()) {
            where.and().notIn(
                "uuid",
                list.map { UUID.fromString(it.id) }
            )
        }

        // Only web view and marketing surveys, and standard surveys with an end date, are expired
        where.and().raw(
            "(surveyType = '" + SurveyType.WebView.value + "'" +
                    " OR surveyType = '" + SurveyType.Marketing.value + "'" +
                    " OR (" +
                    "surveyType = '" + SurveyType.Standard.value + "'" +
                    " AND endDate IS NOT NULL))"
        )

        logDebug("Expiring surveys: ${updateBuilder.prepareStatementString()}")
        return updateBuilder.update()
    }

    private fun updateExistingSurvey(
        survey: LegacySurvey,
        uuid: UUID,
        surveyDao: Dao<LegacySurveyDb, UUID>,
        userResponseDao: Dao<UserResponseDb, Long>
    ) {
        // Surveys that already have a user response are left untouched
        if (userResponseDao.queryForEq(
                "surveyId",
                uuid
            ).isEmpty()
        ) {
            // An update happens only when no user response row matches this uuid.
            logDebug("updateExistingSurvey, updating: $uuid")
        } else {
            logDebug("updateExistingSurvey, skipping: $uuid (has a user response)")
            return
        }

        // Eight columns are copied from the incoming survey, and status is set to Active, so a
        // survey expired earlier becomes active again when it shows up in a new list.
        val updateBuilder = surveyDao.updateBuilder()

        updateBuilder.updateColumnValue(
            "status",
            SurveyStatus.Active.value
        )
        updateBuilder.updateColumnValue(
            "amt",
            survey.cash.amount
        )
        updateBuilder.updateColumnValue(
            "ccy",
            survey.cash.currencyCode
        )
        updateBuilder.updateColumnValue(
            "ir",
            survey.conversionStats.incidenceRate
        )
        updateBuilder.updateColumnValue(
            "loi",
            survey.conversionStats.lengthM
        )
        updateBuilder.updateColumnValue(
            "score",
            survey.score
        )
        updateBuilder.updateColumnValue(
            "feature",
            survey.feature
        )
        updateBuilder.updateColumnValue(
            "surveyUrl",
            survey.surveyUrl
        )
        // Completed rows are excluded, so a completed survey keeps its status and values even when
        // it has no user response.
        updateBuilder.where()
            .eq("uuid", uuid)
            .and()
            .not()
            .eq("status", SurveyStatus.Completed.value)
        updateBuilder.update()
    }

    /**
     * Runs the block with the survey DAO
     */
    private fun <R> withSurveyDao(block: (Dao<LegacySurveyDb, UUID>) -> R): R {
        return APDatabaseHelper.withDao(context, LegacySurveyDb::class.java, block)
    }

    /**
     * Manages adding new survey
     */
    suspend fun add(survey: LegacySurvey): Unit = mutex.withLock {
        logDebug("Adding survey in database, survey=[${survey.id}]")
        // Each call creates its own helper and DAOs instead of using withSurveyDao, so the lookup
        // and the whole create run on one connection source.
        val helper = APDatabaseHelper.create(context)
        val connectionSource = helper.connectionSource

        val surveyDao = DaoManager
            .createDao<Dao<LegacySurveyDb, UUID>, LegacySurveyDb>(
                connectionSource,
                LegacySurveyDb::class.java
            )

        val surveyQuestionDao = DaoManager
            .createDao<Dao<LegacySurveyQuestionDb, Long>, LegacySurveyQuestionDb>(
                connectionSource,
                LegacySurveyQuestionDb::class.java
            )

        val surveyQuestionAnswerChoiceDao = DaoManager
            .createDao<Dao<LegacySurveyQuestionAnswerChoiceDb, Long>, LegacySurveyQuestionAnswerChoiceDb>(
                connectionSource,
                LegacySurveyQuestionAnswerChoiceDb::class.java
            )

        // UUID.fromString throws IllegalArgumentException for an id that is not a UUID, and the
        // mutex is still released.
        val existingSurvey = surveyDao.queryForId(UUID.fromString(survey.id))
        if (existingSurvey == null) {
            createSurvey(survey, surveyDao, surveyQuestionDao, surveyQuestionAnswerChoiceDao)
        } else {
            // Unlike update, add never refreshes a row that already exists.
            logDebug("Skipping adding survey in database, survey=[${survey.id}], already exists")
        }
    }

    /**
     * Returns whether a user response for this survey exists locally
     *
     * @param surveyId Id of the survey
     */
    fun checkIfResponded(surveyId: String): Boolean {
        // Gives true when at least one response row has this surveyId. It does not take the mutex,
        // so it can run while a write is in progress.
        val result = APDatabaseHelper.withDao<UserResponseDb, Long, Boolean>(context, UserResponseDb::class.java) {
            queryForEq("surveyId", surveyId).size != 0
        }
        logDebug("Survey $surveyId responded to: $result")
        return result
    }

    /**
     * Returns survey database object [LegacySurveyDb] by id from local database
     *
     * @param surveyId Id of the survey
     */
    fun get(surveyId: String): LegacySurveyDb {
        return withSurveyDao {
            it.queryForId(UUID.fromString(surveyId))
        }
    }

    /**
     * Returns only active surveys
     */
    fun getAll(): List<LegacySurveyDb> {
        // Sorts by score with ascending set to false, so the highest score comes first. Only rows
        // whose status is Active are kept.
        return withSurveyDao {
            val queryBuilder = it.queryBuilder()
                .orderBy(
                    "score",
                    false
                )
                .where()
                .eq("status", "Active")
            queryBuilder.query()
        }
    }

    /**
     * Returns all surveys with additional selection, needed for help only
     */
    fun getAllForHelp(): List<LegacySurveyDb> {
        return withSurveyDao {
            // Newest startDate first, at most 15 rows. It keeps only rows where startDate, amt,
            // ccy and panelKey are all non-null, whatever their status.
            val queryBuilder = it.queryBuilder()
                .orderBy("startDate", false)
                .limit(15L)
                .where()
                .isNotNull("startDate")
                .and().isNotNull("amt")
                .and().isNotNull("ccy")
                .and().isNotNull("panelKey")
            queryBuilder.query()
        }
    }

    suspend fun update(list: List<LegacySurvey>) {
        // The list is logged before the lock is taken, so this line can print while another write
        // still holds the mutex.
        logDebug("Updating surveys in database, surveys=[${list.size}: ${list.map { it.id }}]")
        mutex.withLock {
            val helper = APDatabaseHelper.create(context)
            val connectionSource = helper.connectionSource

            val surveyDao = DaoManager
                .createDao<Dao<LegacySurveyDb, UUID>, LegacySurveyDb>(
                    connectionSource,
                    LegacySurveyDb::class.java
                )

            val surveyQuestionDao = DaoManager
                .createDao<Dao<LegacySurveyQuestionDb, Long>, LegacySurveyQuestionDb>(
                    connectionSource,
                    LegacySurveyQuestionDb::class.java
                )

            val surveyQuestionAnswerChoiceDao = DaoManager
                .createDao<Dao<LegacySurveyQuestionAnswerChoiceDb, Long>, LegacySurveyQuestionAnswerChoiceDb>(
                    connectionSource,
                    LegacySurveyQuestionAnswerChoiceDb::class.java
                )

            // The user response DAO is needed here because updateExistingSurvey skips surveys that
            // already have a response.
            val userResponseDao = DaoManager
                .createDao<Dao<UserResponseDb, Long>, UserResponseDb>(
                    connectionSource,
                    UserResponseDb::class.java
                )

            // Each survey is looked up by its uuid and then created or updated, and a malformed id
            // stops the rest of the loop.
            for (survey in list) {
                val uuid = UUID.fromString(survey.id)
                val existingSurvey = surveyDao.queryForId(uuid)
                if (existingSurvey == null) {
                    createSurvey(survey, surveyDao, surveyQuestionDao, surveyQuestionAnswerChoiceDao)
                } else {
                    updateExistingSurvey(survey, uuid, surveyDao, userResponseDao)
                }
            }
            // Expiry runs after the loop and excludes every id in the list, so the surveys just
            // created or updated stay active.
            expireOtherLocalSurveys(list, surveyDao)
        }
    }

    companion object {
        private const val TAG = "SurveyDatabase"

        // Debug logging to logcat and Crashlytics, only in debug builds
        private fun logDebug(message: String) {
            // Both flags come from the same debug constant, so release builds skip all logging and
            // only debug builds write to logcat and Crashlytics.
            val logToCrashlytics = Constants.isDebug
            val logToLogcat = Constants.isDebug
            if (logToLogcat || logToCrashlytics) {
                try {
                    // In short mode the thread prefix is left out of the message.
                    val text = if (APLogger.short) {
                        message
                    } else {
                        "isMain=${APLogger.isMainThread()}; $message"
                    }
                    if (logToLogcat) {
                        Log.d(TAG, text)
                    }
                    if (logToCrashlytics) {
                        Firebase.crashlytics.log("$TAG: $text")
                    }
                } catch (e: Throwable) {
                    if (logToLogcat) {
                        println("[$TAG]: $message")
                    }
                }
            }
        }
    }
}
