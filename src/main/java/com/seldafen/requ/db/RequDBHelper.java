/*
 * Opens the app's SQLite database through ORMLite and keeps its schema in step with the entity
 * classes. A fresh database gets all nine tables from onCreate. An existing database at a lower
 * version goes through onUpgrade, which first creates any missing table and then applies column
 * additions one step at a time, each gated on the old and new version numbers. clearTables empties
 * the same nine tables without dropping them. Every failure is logged and swallowed, so callers
 * get no exception and cannot assume a step took effect.
 */
package com.seldafen.requ.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.seldafen.data.model.AnswerChoiceMsg;
import com.seldafen.data.model.Charity;
import com.seldafen.data.model.QuestionMsg;
import com.seldafen.data.model.SurveyMsg;
import com.seldafen.requ.R;
import com.seldafen.requ.model.GiftOptionMsg;
import com.seldafen.requ.model.PaymentOptionMsg;
import com.seldafen.requ.model.ResponseAnswerMsg;
import com.seldafen.requ.model.UserNotificationMsg;
import com.seldafen.requ.model.UserResponseMsg;

import java.sql.SQLException;

public class RequDBHelper extends OrmLiteSqliteOpenHelper {

	private Context context;

	/**
	 * Version 15 is the schema version that the Android open helper compares with the one stored
	 * in the file, and it becomes newVersion in onUpgrade. ORMLite loads its table configuration
	 * from the raw ormlite_config resource rather than from the annotations.
	 */
	public RequDBHelper(Context context) {

		super(context, "requDB", null, 15, R.raw.ormlite_config);
		this.context = context;
	}

	/**
	 * Deletes every row from the nine tables but keeps their structure. The calls run in sequence
	 * inside one try. If one call throws, the tables after it keep their rows, and the error is
	 * only logged.
	 */
	public void clearTables(SQLiteDatabase database, ConnectionSource connectionSource) {

		try {

			TableUtils.clearTable(connectionSource, SurveyMsg.class);
			TableUtils.clearTable(connectionSource, QuestionMsg.class);
			TableUtils.clearTable(connectionSource, AnswerChoiceMsg.class);
			TableUtils.clearTable(connectionSource, UserResponseMsg.class);
			TableUtils.clearTable(connectionSource, ResponseAnswerMsg.class);
			TableUtils.clearTable(connectionSource, Charity.class);
			TableUtils.clearTable(connectionSource, PaymentOptionMsg.class);
			TableUtils.clearTable(connectionSource, UserNotificationMsg.class);
			TableUtils.clearTable(connectionSource, GiftOptionMsg.class);
		} catch (SQLException e) {

			Log.e("SQLException", e.getMessage(), e);
		} catch (Exception e) {

			Log.e("DBClearEx", e.getMessage(), e);
		}
	}

	/**
	 * The Android open helper calls this only when the database file has no schema yet. Tables are
	 * built from the current entity definitions, not through the upgrade steps. A failure on one
	 * table skips the tables after it and is only logged.
	 */
	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

		try {

			TableUtils.createTable(connectionSource, SurveyMsg.class);
			TableUtils.createTable(connectionSource, QuestionMsg.class);
			TableUtils.createTable(connectionSource, AnswerChoiceMsg.class);
			TableUtils.createTable(connectionSource, UserResponseMsg.class);
			TableUtils.createTable(connectionSource, ResponseAnswerMsg.class);
			TableUtils.createTable(connectionSource, Charity.class);
			TableUtils.createTable(connectionSource, PaymentOptionMsg.class);
			TableUtils.createTable(connectionSource, UserNotificationMsg.class);
			TableUtils.createTable(connectionSource, GiftOptionMsg.class);
		} catch (SQLException e) {

			Log.e("SQLException", e.getMessage(), e);
		} catch (Exception e) {

			Log.e("DBCreateEx", e.getMessage(), e);
		}
	}

	/**
	 * Runs when the stored version is below 15. Each block fires when oldVersion is below its
	 * target and newVersion reaches it, so the blocks chain. For example, an upgrade from 6 to 15
	 * runs the steps for 7, 8, 9, 10, 11, 13, 14 and 15 in that order, while an upgrade from 14
	 * runs only the score step.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

		// Creating missing tables first ensures that a table introduced after the old version
		// exists before the ALTER steps below, and tables that already exist are left alone. A
		// table created here takes its current definition. If that definition already includes a
		// column that a later step adds, that ALTER fails as a duplicate column and is only
		// logged.
		try {

			TableUtils.createTableIfNotExists(connectionSource, SurveyMsg.class);
			TableUtils.createTableIfNotExists(connectionSource, QuestionMsg.class);
			TableUtils.createTableIfNotExists(connectionSource, AnswerChoiceMsg.class);
			TableUtils.createTableIfNotExists(connectionSource, UserResponseMsg.class);
			TableUtils.createTableIfNotExists(connectionSource, ResponseAnswerMsg.class);
			TableUtils.createTableIfNotExists(connectionSource, Charity.class);
			TableUtils.createTableIfNotExists(connectionSource, PaymentOptionMsg.class);
			TableUtils.createTableIfNotExists(connectionSource, UserNotificationMsg.class);
			TableUtils.createTableIfNotExists(connectionSource, GiftOptionMsg.class);
		} catch (SQLException e) {

			Log.e("SQLException", e.getMessage(), e);
		}

		// Upgrade from version < 5 to 5+
		if (oldVersion < 5 && newVersion >= 5) {
			Log.d("SQLUpgrade", "Upgrade pre 5 to 5+");
			// Each version block has its own try, so a failed statement skips only the rest of
			// that block, and later blocks still run. SQLite fills each added column with NULL on
			// existing rows.
			try {

				// The backticked table names are the lowercased class names that ORMLite uses when
				// @DatabaseTable gives no name, so this raw SQL must keep matching them.
				Dao<QuestionMsg, Integer> questionDao = DaoManager.createDao(connectionSource, QuestionMsg.class);
				questionDao.executeRaw("ALTER TABLE `questionmsg` ADD COLUMN internalId INTEGER");

				Dao<AnswerChoiceMsg, Integer> answerChoiceDao = DaoManager.createDao(connectionSource,
						AnswerChoiceMsg.class);
				answerChoiceDao.executeRaw("ALTER TABLE `answerchoicemsg` ADD COLUMN nextQuestionId INTEGER");

				Dao<UserResponseMsg, Integer> userResponseDao = DaoManager.createDao(connectionSource,
						UserResponseMsg.class);
				userResponseDao.executeRaw("ALTER TABLE `userresponsemsg` ADD COLUMN responseType VARCHAR(45)");

				Dao<ResponseAnswerMsg, Integer> responseAnswerDao = DaoManager.createDao(connectionSource,
						ResponseAnswerMsg.class);
				// SQLite does not enforce VARCHAR lengths, so 4096 does not limit the stored text.
				// It mirrors the width declared on ResponseAnswerMsg.responseText.
				responseAnswerDao
						.executeRaw("ALTER TABLE `responseanswermsg` ADD COLUMN responseText VARCHAR(4096)");
			} catch (SQLException e) {

				Log.e("SQLException", e.getMessage(), e);
			}
		}

		// Upgrade from 5 to version 6
		if (oldVersion < 6 && newVersion >= 6) {

			Log.d("SQLUpgrade", "Upgrade pre 6 to 6+");
			try {

				Dao<SurveyMsg, Integer> surveyDao = DaoManager.createDao(connectionSource, SurveyMsg.class);
				surveyDao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN surveyType VARCHAR(45)");
				surveyDao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN surveyUrl VARCHAR(512)");

				Dao<UserResponseMsg, Integer> userResponseDao = DaoManager.createDao(connectionSource,
						UserResponseMsg.class);
				userResponseDao
						.executeRaw("ALTER TABLE `userresponsemsg` ADD COLUMN responseStartTime DATETIME");
			} catch (SQLException e) {

				Log.e("SQLException", e.getMessage(), e);
			}
		}

		// Upgrade from 6 to version 7
		if (oldVersion < 7 && newVersion >= 7) {

			Log.d("SQLUpgrade", "Upgrade pre 7 to 7+");
			try {

				Dao<UserResponseMsg, Integer> userResponseDao = DaoManager.createDao(connectionSource,
						UserResponseMsg.class);
				userResponseDao.executeRaw("ALTER TABLE `userresponsemsg` ADD COLUMN responseExtras VARCHAR(255)");
			} catch (SQLException e) {

				Log.e("SQLException", e.getMessage(), e);
			}
		}

		// Upgrade from 7 to version 8
		if (oldVersion < 8 && newVersion >= 8) {

			Log.d("SQLUpgrade", "Upgrade pre 8 to 8+");
			try {

				Dao<SurveyMsg, Integer> surveyDao = DaoManager.createDao(connectionSource, SurveyMsg.class);
				surveyDao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN source VARCHAR(45)");
			} catch (SQLException e) {

				Log.e("SQLException", e.getMessage(), e);
			}
		}

		// Upgrade from 8 to version 9
		if (oldVersion < 9 && newVersion >= 9) {

			Log.d("SQLUpgrade", "Upgrade pre 9 to 9+");
			try {

				Dao<SurveyMsg, Integer> surveyDao = DaoManager.createDao(connectionSource, SurveyMsg.class);
				surveyDao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN loi INTEGER");
				surveyDao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN ir INTEGER");
			} catch (SQLException e) {

				Log.e("SQLException", e.getMessage(), e);
			}
		}

		// Upgrade from 9 to version 10
		if (oldVersion < 10 && newVersion >= 10) {

			Log.d("SQLUpgrade", "Upgrade pre 10 to 10+");
			try {

				Dao<SurveyMsg, Integer> surveyDao = DaoManager.createDao(connectionSource, SurveyMsg.class);
				surveyDao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN dbQuotaId VARCHAR(255)");
			} catch (SQLException e) {

				Log.e("SQLException", e.getMessage(), e);
			}
		}

		// Upgrade from 10 to version 11
		if (oldVersion < 11 && newVersion >= 11) {

			Log.d("SQLUpgrade", "Upgrade pre 11 to 11+");
			try {

				Dao<SurveyMsg, Integer> surveyDao = DaoManager.createDao(connectionSource, SurveyMsg.class);
				surveyDao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN panelKey VARCHAR(10)");
				surveyDao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN ccy VARCHAR(3)");
				surveyDao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN amt DOUBLE");
			} catch (SQLException e) {

				Log.e("SQLException", e.getMessage(), e);
			}
		}

		// Upgrade from 12 to version 13
		if (oldVersion < 13 && newVersion >= 13) {

			Log.d("SQLUpgrade", "Upgrade pre 13 to 13+");
			try {

				Dao<AnswerChoiceMsg, Integer> answerChoiceDao = DaoManager.createDao(connectionSource, AnswerChoiceMsg.class);
				answerChoiceDao.executeRaw("ALTER TABLE `answerchoicemsg` ADD COLUMN answerChoiceId INTEGER");
			} catch (SQLException e) {

				Log.e("SQLException", e.getMessage(), e);
			}
		}

		// Upgrade from 13 to version 14
		if (oldVersion < 14 && newVersion >= 14) {

			Log.d("SQLUpgrade", "Upgrade pre 14 to 14+");
			try {

				Dao<PaymentOptionMsg, Integer> paymentOptionDao = DaoManager.createDao(connectionSource, PaymentOptionMsg.class);
				paymentOptionDao.executeRaw("ALTER TABLE `paymentoptionmsg` ADD COLUMN sortOrder INTEGER");
			} catch (SQLException e) {

				Log.e("SQLException", e.getMessage(), e);
			}
		}

		// Upgrade from 14 to version 15
		if (oldVersion < 15 && newVersion >= 15) {

			Log.d("SQLUpgrade", "Upgrade pre 15 to 15+");
			try {

				// A new step follows this pattern with the next version number. The version passed
				// to the constructor must be raised to match, or onUpgrade is never called for it.
				Dao<SurveyMsg, Integer> surveyDao = DaoManager.createDao(connectionSource, SurveyMsg.class);
				surveyDao.executeRaw("ALTER TABLE `surveymsg` ADD COLUMN score DOUBLE");
			} catch (SQLException e) {

				Log.e("SQLException", e.getMessage(), e);
			}
		}
	}
}
