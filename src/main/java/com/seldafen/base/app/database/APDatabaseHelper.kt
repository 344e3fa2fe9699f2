/*
 * Opens an ORMLite-backed SQLite database whose table setup is read from a raw resource, and keeps
 * its schema at the current version. On first creation it creates a table for each class in
 * OrmliteDatabaseConfigUtil.classes. On a version bump it first creates any of those tables that
 * are missing, then runs, in declaration order, each Migration entry whose version range the
 * upgrade crosses; each entry adds columns with raw ALTER TABLE statements. Companion functions
 * hand out the helper, run a block against a DAO, and empty every table, and all failures go
 * through logError and logDebug into Logcat and Crashlytics.
 */
package com.seldafen.base.app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.DaoManager
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import com.seldafen.base.Constants
import com.seldafen.base.R
import com.seldafen.base.app.APLogger
import com.seldafen.base.legacy_survey.LegacySurveyDb
import com.seldafen.base.legacy_survey.question.LegacySurveyQuestionDb
import com.seldafen.base.legacy_survey.question.answer.LegacySurveyQuestionAnswerChoiceDb
import com.seldafen.base.legacy_survey.user_response.ResponseAnswerDb
import com.seldafen.base.legacy_survey.user_response.UserResponseDb
import com.seldafen.base.user.payment.PaymentOptionDb
import java.sql.SQLException

/**
 * Passes a null cursor factory, the name and version below, and R.raw.ormlite_config as the table
 * configuration ORMLite reads when it builds DAOs and tables.
 */
class APDatabaseHelper(context: Context?) : OrmLiteSqliteOpenHelper(
    context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config
) {

    companion object {
        /**
         * Prefix for every Logcat tag and Crashlytics line written by the two log functions below.
         */
        private const val TAG = "RequDBHelper"
        private const val DATABASE_NAME = "requDB"
        /**
         * Raising this makes onUpgrade run with the stored and new numbers; a column added to an
         * existing table also needs a Migration entry whose isValid checks the new number, while a
         * wholly new table only has to be in the classes list.
         */
        private const val DATABASE_VERSION = 19
        
        /**
         * Returns the database helper managed by OpenHelperManager
         */
        fun create(context: Context?): APDatabaseHelper {
            // OpenHelperManager keeps one shared helper of this class and builds it on the first
            // call, so every caller here works on the same connection source.
            return OpenHelperManager.getHelper(context, APDatabaseHelper::class.java)
        }
        
        /**
         * Builds a DAO for clazz on the shared connection source and runs action with that DAO as
         * receiver, returning what it returns; ID is not checked against the entity's id type, so
         * the caller must pick it. Because the function is inline, action may also return from the
         * calling function.
         */
        inline fun <T, ID, R> withDao(context: Context?, clazz: Class<T>, action: Dao<T, ID>.() -> R): R {
            val database = create(context)
            val dao = DaoManager.createDao<Dao<T, ID>, T>(database.getConnectionSource(), clazz)
            return action(dao)
        }
        
        /**
         * Clear all tables
         */
        fun clearTables(context: Context) {
            val helper = create(context)
            // Runs the private instance clearTables on the helper's own connection source, so rows
            // go but the tables stay.
            helper.clearTables(helper.connectionSource)
        }

        /**
         * Logs an error to Logcat (debug builds only) and to Crashlytics.
         */
        private fun logError(message: String, throwable: Throwable) {
            // Read once, so the Logcat call and the fallback print below follow the same setting.
            val debug = Constants.isDebug
            try {
                // APLogger.short drops the thread prefix; otherwise the line starts with whether
                // it runs on the main thread.
                val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (debug) {
                    Log.e(TAG, line, throwable)
                }
                // Runs in every build: the throwable is only appended as text to a Crashlytics log
                // line, not recorded as a separate exception.
                Firebase.crashlytics.log("$TAG: $line, cause=$throwable")
            } catch (t: Throwable) {
                if (debug) {
                    println("[$TAG]: $message" + (throwable.message?.let { "; Cause: $it" } ?: ""))
                }
            }
        }

        /**
         * Logs a debug message to Logcat and Crashlytics, in debug builds only.
         */
        private fun logDebug(message: String) {
            val debug = Constants.isDebug
            // Release builds stop here, so debug messages never reach Logcat or Crashlytics there.
            if (!debug) {
                return
            }
            try {
                val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                Log.d(TAG, line)
                Firebase.crashlytics.log("$TAG: $line")
            } catch (t: Throwable) {
                println("[$TAG]: $message")
            }
        }
    }

    /**
     * Carries the stored version, the target version and the connection source to each migration's
     * isValid and migrate.
     */
    data class MigrationData(
        val oldVersion: Int,
        val newVersion: Int,
        val connectionSource: ConnectionSource
    )
    
    /**
     * Each entry pairs a range test with its column changes. Example, upgrading 12 to 19: Version5
     * to Version11 fail because 12 is not below their numbers, and Version13, 14, 15, 16 and 19
     * pass since 12 is below each and 19 reaches each. There are no entries for 12, 17 or 18, so
     * those versions add no columns here.
     */
    enum class Migration(
        val isValid: (MigrationData) -> Boolean,
        val migrate: (MigrationData) -> Unit,
    ) {
        /**
         * The DAOs are made only to reach executeRaw. If any ALTER throws, for example because the
         * column already exists, the later statements in the same entry do not run.
         */
        Version5(
            isValid = { data -> data.oldVersion < 5 && data.newVersion >= 5 },
            migrate = { data ->
                logDebug("SQLUpgrade: Upgrade pre 5 to 5+")
                DaoManager.createDao<Dao<LegacySurveyQuestionDb, *>, LegacySurveyQuestionDb>(data.connectionSource, LegacySurveyQuestionDb::class.java)
                    .executeRaw("ALTER TABLE `questionmsg` ADD COLUMN internalId INTEGER")
                DaoManager.createDao<Dao<LegacySurveyQuestionAnswerChoiceDb, *>, LegacySurveyQuestionAnswerChoiceDb>(data.connectionSource, LegacySurveyQuestionAnswerChoiceDb::class.java)
                    .executeRaw("ALTER TABLE `answerchoicemsg` ADD COLUMN nextQuestionId INTEGER")
                DaoManager.createDao<Dao<UserResponseDb, *>, UserResponseDb>(data.connectionSource, UserResponseDb::class.java)
                    .executeRaw("ALTER TABLE `userresponsemsg` ADD COLUMN responseType VARCHAR(45)")
                DaoManager.createDao<Dao<ResponseAnswerDb, *>, ResponseAnswerDb>(data.connectionSource, ResponseAnswerDb::class.java)
                    .executeRaw("ALTER TABLE `responseanswermsg` ADD COLUMN responseText VARCHAR(4096)")
            }
        ),
        Version6(
            isValid = { data -> data.oldVersion < 6 && data.newVersion >= 6 },
            migrate = { data ->
                logDebug("SQLUpgrade: Upgrade pre 6 to 6+")
                val dao = DaoManager.createDao<Dao<LegacySurveyDb, *>, LegacySurveyDb>(data.connectionSource, LegacySurveyDb::class.java)
                dao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN surveyType VARCHAR(45)")
                dao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN surveyUrl VARCHAR(512)")
                DaoManager.createDao<Dao<UserResponseDb, *>, UserResponseDb>(data.connectionSource, UserResponseDb::class.java)
                    .executeRaw("ALTER TABLE `userresponsemsg` ADD COLUMN responseStartTime DATETIME")
            }
        ),
        Version7(
            isValid = { data -> data.oldVersion < 7 && data.newVersion >= 7 },
            migrate = { data ->
                logDebug("SQLUpgrade: Upgrade pre 7 to 7+")
                DaoManager.createDao<Dao<UserResponseDb, *>, UserResponseDb>(data.connectionSource, UserResponseDb::class.java)
                    .executeRaw("ALTER TABLE `userresponsemsg` ADD COLUMN responseExtras VARCHAR(255)")
            }
        ),
        Version8(
            isValid = { data -> data.oldVersion < 8 && data.newVersion >= 8 },
            migrate = { data ->
                logDebug("SQLUpgrade: Upgrade pre 8 to 8+")
                DaoManager.createDao<Dao<LegacySurveyDb, *>, LegacySurveyDb>(data.connectionSource, LegacySurveyDb::class.java)
                    .executeRaw("ALTER TABLE `surveymsg` ADD COLUMN source VARCHAR(45)")
            }
        ),
        Version9(
            isValid = { data -> data.oldVersion < 9 && data.newVersion >= 9 },
            migrate = { data ->
                logDebug("SQLUpgrade: Upgrade pre 9 to 9+")
                val dao = DaoManager.createDao<Dao<LegacySurveyDb, *>, LegacySurveyDb>(data.connectionSource, LegacySurveyDb::class.java)
                dao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN loi INTEGER")
                dao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN ir INTEGER")
            }
        ),
        Version10(
            isValid = { data -> data.oldVersion < 10 && data.newVersion >= 10 },
            migrate = { data ->
                logDebug("SQLUpgrade: Upgrade pre 10 to 10+")
                DaoManager.createDao<Dao<LegacySurveyDb, *>, LegacySurveyDb>(data.connectionSource, LegacySurveyDb::class.java)
                    .executeRaw("ALTER TABLE `surveymsg` ADD COLUMN dbQuotaId VARCHAR(255)")
            }
        ),
        Version11(
            isValid = { data -> data.oldVersion < 11 && data.newVersion >= 11 },
            migrate = { data ->
                logDebug("SQLUpgrade: Upgrade pre 11 to 11+")
                val dao = DaoManager.createDao<Dao<LegacySurveyDb, *>, LegacySurveyDb>(data.connectionSource, LegacySurveyDb::class.java)
                dao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN panelKey VARCHAR(10)")
                dao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN ccy VARCHAR(3)")
                dao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN amt DOUBLE")
            }
        ),
        Version13(
            isValid = { data -> data.oldVersion < 13 && data.newVersion >= 13 },
            migrate = { data ->
                logDebug("SQLUpgrade: Upgrade pre 13 to 13+")
                DaoManager.createDao<Dao<LegacySurveyQuestionAnswerChoiceDb, *>, LegacySurveyQuestionAnswerChoiceDb>(data.connectionSource, LegacySurveyQuestionAnswerChoiceDb::class.java)
                    .executeRaw("ALTER TABLE `answerchoicemsg` ADD COLUMN answerChoiceId INTEGER")
            }
        ),
        Version14(
            isValid = { data -> data.oldVersion < 14 && data.newVersion >= 14 },
            migrate = { data ->
                logDebug("SQLUpgrade: Upgrade pre 14 to 14+")
                DaoManager.createDao<Dao<PaymentOptionDb, *>, PaymentOptionDb>(data.connectionSource, PaymentOptionDb::class.java)
                    .executeRaw("ALTER TABLE `paymentoptionmsg` ADD COLUMN sortOrder INTEGER")
            }
        ),
        Version15(
            isValid = { data -> data.oldVersion < 15 && data.newVersion >= 15 },
            migrate = { data ->
                logDebug("SQLUpgrade: Upgrade pre 15 to 15+")
                DaoManager.createDao<Dao<LegacySurveyDb, *>, LegacySurveyDb>(data.connectionSource, LegacySurveyDb::class.java)
                    .executeRaw("ALTER TABLE `surveymsg` ADD COLUMN score DOUBLE")
            }
        ),
        Version16(
            isValid = { data -> data.oldVersion < 16 && data.newVersion >= 16 },
            migrate = { data ->
                logDebug("SQLUpgrade: Upgrade pre 16 to 16+")
                DaoManager.createDao<Dao<ResponseAnswerDb, *>, ResponseAnswerDb>(data.connectionSource, ResponseAnswerDb::class.java)
                    .executeRaw("ALTER TABLE `responseanswermsg` ADD COLUMN questionId INTEGER")
            }
        ),
        Version19(
            isValid = { data -> data.oldVersion < 19 && data.newVersion >= 19 },
            migrate = { data ->
                logDebug("SQLUpgrade: Upgrade pre 19 to 19+")
                val dao = DaoManager.createDao<Dao<LegacySurveyDb, *>, LegacySurveyDb>(data.connectionSource, LegacySurveyDb::class.java)
                dao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN buyerName VARCHAR(255)")
                dao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN feature VARCHAR(45)")
            }
        )
    }

    /**
     * TableUtils.clearTable deletes the rows of each class's table and leaves its schema in place.
     */
    private fun clearTables(connectionSource: ConnectionSource) {
        // A failure for one class is only logged, and clearing goes on with the later tables.
        // Clear tables
        for (aCl in OrmliteDatabaseConfigUtil.classes) {
            try {
                TableUtils.clearTable(connectionSource, aCl)
            } catch (ex: Throwable) {
                logError("Error clearing tables: ${ex.message}", ex)
            }
        }
    }

    /**
     * This is called when the database is first created. Usually you should
     * call createTable statements here to create the tables that will store
     * your data.
     */
    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        // Every Throwable is logged and rethrown, so a failed table creation does not mark the
        // database as created and creation runs again on the next open.
        try {
            // Create tables
            for (aCl in OrmliteDatabaseConfigUtil.classes) {
                // Plain createTable, so this fails if a table of the same name is already there.
                TableUtils.createTable(connectionSource, aCl)
            }
        } catch (ex: Throwable) {
            logError("Error creating tables: ${ex.message}", ex)
            throw ex
        }
    }

    /**
     * This is called when your application is upgraded and it has a higher
     * version number. This allows you to adjust the various data to match the
     * new version number.
     */
    override fun onUpgrade(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {
        // Makes sure every listed table exists before any migration runs, so a class added to the
        // list since oldVersion gets its table. A table made here gets its columns from the
        // current configuration, so a later ALTER that adds one of those columns fails and is
        // logged.
        try {
            // Create tables
            for (aCl in OrmliteDatabaseConfigUtil.classes) {
                TableUtils.createTableIfNotExists(connectionSource, aCl)
            }
        } catch (ex: SQLException) {
            logError("Error upgrading SQLException: ${ex.message}", ex)
        }

        // Let us migrate the tables
        val data = MigrationData(oldVersion, newVersion, connectionSource)
        // Migration.entries keeps declaration order, so the matching entries run from the lowest
        // version to the highest.
        val validMigrations = Migration.entries.filter { it.isValid(data) }
        for (migration in validMigrations) {
            try {
                migration.migrate(data)
            } catch (ex: SQLException) {
                logError(
                    "Error during migration ${migration.name}, migrating from ${data.oldVersion} to ${data.newVersion}: ${ex.message}",
                    ex
                )
            }
        }
    }
}
