/*
 * Runs background sync jobs through WorkManager: the static schedule methods enqueue SyncService
 * itself with a "syncType" string in its input data and a connected-network constraint, and doWork
 * reads that string back to pick one handler. The handlers pull surveys, charities, payment and
 * gift options and notifications from the server into the local ORMLite database, upload unsent
 * user responses, and register the device, mostly returning success when done and retry on
 * exceptions. Shared state lives in the "REQU_PREFS" shared preferences, which hold the install
 * key, the first-run flag, the unread count and the sync results that handlers read and write.
 * Each tag used when scheduling is also that request's syncType value, which is what lets
 * cancelAllSyncs stop work by tag.
 */
package com.seldafen.requ;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;
import app.gift.CurrencyFormatter;
import com.seldafen.data.model.AnswerChoiceMsg;
import com.seldafen.data.model.Charity;
import com.seldafen.data.model.PaymentRequest;
import com.seldafen.data.model.QuestionMsg;
import com.seldafen.data.model.SurveyMsg;
import com.seldafen.requ.db.RequDBHelper;
import com.seldafen.requ.model.GiftOptionMsg;
import com.seldafen.requ.model.PaymentOptionMsg;
import com.seldafen.requ.model.UserNotificationMsg;
import com.seldafen.requ.model.UserResponseMsg;
import com.seldafen.web.googmsg.deviceApi.model.CharityCollection;
import com.seldafen.web.googmsg.deviceApi.model.Device;
import com.seldafen.web.googmsg.deviceApi.model.GiftOption;
import com.seldafen.web.googmsg.deviceApi.model.GiftOptions;
import com.seldafen.web.googmsg.deviceApi.model.InstallCampaign;
import com.seldafen.web.googmsg.deviceApi.model.PaymentOption;
import com.seldafen.web.googmsg.deviceApi.model.PaymentOptions;
import com.seldafen.web.googmsg.deviceApi.model.UserNotification;
import com.seldafen.web.googmsg.deviceApi.model.UserNotifications;
import com.seldafen.web.googmsg.surveyApi.SurveyApi;
import com.seldafen.web.googmsg.surveyApi.model.Survey;
import com.seldafen.web.googmsg.surveyApi.model.SurveyCollection;
import com.seldafen.web.googmsg.surveyApi.model.UserResponse;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * A Worker, so WorkManager calls doWork on a background thread, and the blocking network and
 * database calls below depend on that; the static methods need only a Context, so callers can
 * enqueue or cancel work without an instance.
 */
public class SyncService extends Worker {
    private static final String TAG = "SyncService";
    /**
     * Assigned only inside syncDevice after a successful registration, and used there to record
     * the panel key user property.
     */
    private FirebaseAnalytics  firebaseAnalytics;
    /**
     * The context WorkManager passes at construction; syncSurvey reads this field, while the other
     * handlers receive getApplicationContext() from doWork.
     */
    private Context context;

    public SyncService(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    /**
     * Prunes the local database with raw SQLite statements run through the user-response DAO,
     * which only supplies the connection, since each statement names its own table. Expired
     * surveys go first, then questions whose survey is gone, then answer choices whose question is
     * gone, so this order is what lets the cascade reach the leaves. Responses are removed only
     * when older than seven days and already marked 'Y', then their orphaned answers. Called only
     * from syncUserResponses when nothing is pending.
     */
    private static void clearOldData(Dao<UserResponseMsg, String> userResponseDao) {
        try {
            // date(julianday(date('now'))-7) gives the calendar date seven days before today, so a
            // survey that ended eight days ago is deleted and one that ended six days ago is kept.
            userResponseDao.executeRaw("delete from surveymsg where endDate < date(julianday(date('now'))-7);");
            userResponseDao.executeRaw("delete from questionmsg where surveyId not in (select uuid from surveymsg);");
            userResponseDao.executeRaw("delete from answerchoicemsg where questionId not in (select id from questionmsg);");
            userResponseDao.executeRaw("delete from userresponsemsg where responseTime < date(julianday(date('now'))-7) and syncStatus = 'Y';");
            userResponseDao.executeRaw("delete from responseanswermsg where userResponseId not in (select id from userresponsemsg);");
        } catch (Exception e) {
            // All five statements share one try, so an error in one skips the ones after it; the
            // error is only logged, and syncUserResponses still returns success afterwards.
            Log.e("clearData", e.getMessage(), e);
        }
    }

    /**
     * Cancels by tag each of the eleven tags that the schedule methods in this class add, periodic
     * and one-off alike, so pending and running work of this worker stops.
     */
    public static void cancelAllSyncs(Context context) {
        WorkManager.getInstance(context).cancelAllWorkByTag("sync_repeat_u001");
        WorkManager.getInstance(context).cancelAllWorkByTag("sync_repeat_d002");
        WorkManager.getInstance(context).cancelAllWorkByTag("sync_oneoff_d001");
        WorkManager.getInstance(context).cancelAllWorkByTag("sync_oneoff_u001");
        WorkManager.getInstance(context).cancelAllWorkByTag("sync_oneoff_s001");
        WorkManager.getInstance(context).cancelAllWorkByTag("sync_oneoff_s000");
        WorkManager.getInstance(context).cancelAllWorkByTag("sync_oneoff_i002");
        WorkManager.getInstance(context).cancelAllWorkByTag("sync_repeat_m001");
        WorkManager.getInstance(context).cancelAllWorkByTag("sync_repeat_p001");
        WorkManager.getInstance(context).cancelAllWorkByTag("sync_repeat_n001");
        WorkManager.getInstance(context).cancelAllWorkByTag("sync_oneoff_p001");
    }

    /**
     * Sets up the five periodic jobs. The charities job uses REPLACE, so each call restarts it
     * with a fresh two-minute delay, while the other four use KEEP and stay on their existing
     * schedule if already enqueued.
     */
    public static void scheduleAllSyncs(Context context) {
        scheduleRegularSaveUserResponse(context);
        scheduleRegularSyncDevice(context);
        scheduleRegularGetCharities(context);
        scheduleRegularGetPaymentOptions(context);
        scheduleRegularGetMessages(context);
    }

    /**
     * Enqueues one fetch of the initial surveys for when a network is available; doWork maps its
     * syncType to syncInitialSurvey with the stored install key. Plain enqueue is not unique, so
     * calling this twice queues two runs.
     */
    public static void scheduleGetInitialSurvey(Context context) {
        Log.v(TAG, "scheduleGetInitialSurvey - start");
        try {
            Data inputData = new Data.Builder().putString("syncType", "sync_oneoff_s000").build();
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

            OneTimeWorkRequest getSurveyWork =
                    new OneTimeWorkRequest.Builder(SyncService.class)
                            .addTag("sync_oneoff_s000")
                            .setInputData(inputData)
                            .setConstraints(constraints)
                            .build();

            // Enqueue returns at once; the work itself runs later, once the network constraint is
            // met.
            WorkManager.getInstance(context).enqueue(getSurveyWork);
            Log.v(TAG, "scheduleGetInitialSurvey - finish");
        } catch (Exception e) {
            // Errors while building or enqueuing are logged and swallowed here as in every
            // schedule method, so the caller gets no signal that nothing was scheduled.
            Log.e(TAG, "scheduleGetInitialSurvey failed", e);
        }
    }

    /**
     * One-off counterpart of scheduleRegularGetPaymentOptions: the same handler,
     * syncPaymentOptions, runs once when a network is available instead of daily.
     */
    public static void scheduleGetPaymentOptionsNow(Context context) {
        Log.v(TAG, "scheduleGetPaymentOptionsNow - start");
        try {
            Data inputData = new Data.Builder().putString("syncType", "sync_oneoff_p001").build();
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

            OneTimeWorkRequest getPaymentOptionsWork =
                    new OneTimeWorkRequest.Builder(SyncService.class)
                            .addTag("sync_oneoff_p001")
                            .setInputData(inputData)
                            .setConstraints(constraints)
                            .build();

            WorkManager.getInstance(context).enqueue(getPaymentOptionsWork);
            Log.v(TAG, "scheduleGetPaymentOptionsNow - finish");
        } catch (Exception e) {
            Log.e(TAG, "scheduleGetPaymentOptionsNow failed", e);
        }
    }

    /**
     * The survey UUID travels in the input data under "com.seldafen.requ.survey.uuid", which
     * doWork reads back for syncSurvey; a run with no UUID there returns failure.
     */
    public static void scheduleGetSurvey(Context context, String surveyUuid) {
        Log.v(TAG, "scheduleGetSurvey - start");
        try {
            Data inputData = new Data.Builder().putString("syncType", "sync_oneoff_s001").putString("com.seldafen.requ.survey.uuid", surveyUuid).build();
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

            OneTimeWorkRequest getSurveyWork =
                    new OneTimeWorkRequest.Builder(SyncService.class)
                            .addTag("sync_oneoff_s001")
                            .setInputData(inputData)
                            .setConstraints(constraints)
                            .build();

            WorkManager.getInstance(context).enqueue(getSurveyWork);
            Log.v(TAG, "scheduleGetSurvey - finish");
        } catch (Exception e) {
            Log.e(TAG, "scheduleGetSurvey failed", e);
        }
    }

    /**
     * Queues a one-off report for the given invitation; doWork hands only the invitation id from
     * this input to sendInviteInstalled.
     */
    public static void scheduleInvitesInstalled(Context context, String invitationId, String installKey) {
        Log.v(TAG, "scheduleInvitesInstalled - start");
        try {
            Data inputData = new Data.Builder()
                    .putString("syncType", "sync_oneoff_i002")
                    .putString("com.seldafen.requ.invitation.id", invitationId)
                    .putString("com.seldafen.requ.install.key", installKey)
                    .build();

            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

            OneTimeWorkRequest getSurveyWork =
                    new OneTimeWorkRequest.Builder(SyncService.class)
                            .addTag("sync_oneoff_i002")
                            .setInputData(inputData)
                            .setConstraints(constraints)
                            .build();

            WorkManager.getInstance(context).enqueue(getSurveyWork);
            Log.v(TAG, "scheduleInvitesInstalled - finish");
        } catch (Exception e) {
            Log.e(TAG, "scheduleInvitesInstalled failed", e);
        }
    }

    /**
     * Refreshes charities every three days after a two-minute initial delay; REPLACE cancels any
     * existing work under this unique name, so each call resets the period.
     */
    public static void scheduleRegularGetCharities(Context context) {
        Log.v(TAG, "scheduleRegularGetCharities - start");
        try {
            Data inputData = new Data.Builder().putString("syncType", "sync_repeat_m001").build();
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

            PeriodicWorkRequest getCharitiesWork =
                    new PeriodicWorkRequest.Builder(SyncService.class, 3, TimeUnit.DAYS)
                            .addTag("sync_repeat_m001")
                            .setInputData(inputData)
                            .setInitialDelay(2, TimeUnit.MINUTES)
                            .setConstraints(constraints)
                            .build();

            WorkManager.getInstance(context).enqueueUniquePeriodicWork("sync_repeat_m001", ExistingPeriodicWorkPolicy.REPLACE, getCharitiesWork);
            Log.v(TAG, "scheduleRegularGetCharities - finish");
        } catch (Exception e) {
            Log.e(TAG, "scheduleRegularGetCharities failed", e);
        }
    }

    /**
     * Daily notification sync after a two-minute delay; KEEP means repeated calls leave an already
     * enqueued job and its timing untouched.
     */
    public static void scheduleRegularGetMessages(Context context) {
        Log.v(TAG, "scheduleRegularGetMessages - start");
        try {
            Data inputData = new Data.Builder().putString("syncType", "sync_repeat_n001").build();
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

            PeriodicWorkRequest getMessagesWork =
                    new PeriodicWorkRequest.Builder(SyncService.class, 1, TimeUnit.DAYS)
                            .addTag("sync_repeat_n001")
                            .setInputData(inputData)
                            .setInitialDelay(2, TimeUnit.MINUTES)
                            .setConstraints(constraints)
                            .build();

            WorkManager.getInstance(context).enqueueUniquePeriodicWork("sync_repeat_n001", ExistingPeriodicWorkPolicy.KEEP, getMessagesWork);
            Log.v(TAG, "scheduleRegularGetMessages - finish");
        } catch (Exception e) {
            Log.e(TAG, "scheduleRegularGetMessages failed", e);
        }
    }

    /**
     * Daily payment-option sync with no initial delay, so the first run can start as soon as the
     * network constraint is met.
     */
    public static void scheduleRegularGetPaymentOptions(Context context) {
        Log.v(TAG, "scheduleGetPaymentOptions - start");
        try {
            Data inputData = new Data.Builder().putString("syncType", "sync_repeat_p001").build();
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

            PeriodicWorkRequest getPaymentOptionsWork =
                    new PeriodicWorkRequest.Builder(SyncService.class, 1, TimeUnit.DAYS)
                            .addTag("sync_repeat_p001")
                            .setInputData(inputData)
                            .setConstraints(constraints)
                            .build();

            WorkManager.getInstance(context).enqueueUniquePeriodicWork("sync_repeat_p001", ExistingPeriodicWorkPolicy.KEEP, getPaymentOptionsWork);
            Log.v(TAG, "scheduleGetPaymentOptions - finish");
        } catch (Exception e) {
            Log.e(TAG, "scheduleGetPaymentOptions failed", e);
        }
    }

    /**
     * Daily upload of pending user responses, first run delayed ten minutes; KEEP keeps any
     * existing schedule.
     */
    public static void scheduleRegularSaveUserResponse(Context context) {
        Log.v(TAG, "scheduleSaveUserResponse - start");
        try {
            Data inputData = new Data.Builder().putString("syncType", "sync_repeat_u001").build();
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            PeriodicWorkRequest saveUserResponseWork =
                    new PeriodicWorkRequest.Builder(SyncService.class, 1, TimeUnit.DAYS)
                            .addTag("sync_repeat_u001")
                            .setInputData(inputData)
                            .setInitialDelay(10, TimeUnit.MINUTES)
                            .setConstraints(constraints)
                            .build();
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("sync_repeat_u001", ExistingPeriodicWorkPolicy.KEEP, saveUserResponseWork);
            Log.v(TAG, "scheduleSaveUserResponse - finish");
        } catch (Exception e) {
            Log.e(TAG, "scheduleSaveUserResponse failed", e);
        }
    }

    /**
     * Device registration every three days after a ten-minute initial delay, kept as is if already
     * enqueued.
     */
    public static void scheduleRegularSyncDevice(Context context) {
        Log.v(TAG, "scheduleRegularSyncDevice - start");
        try {
            Data inputData = new Data.Builder().putString("syncType", "sync_repeat_d002").build();
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

            PeriodicWorkRequest syncDeviceWork =
                    new PeriodicWorkRequest.Builder(SyncService.class, 3, TimeUnit.DAYS)
                            .addTag("sync_repeat_d002")
                            .setInputData(inputData)
                            .setConstraints(constraints)
                            .setInitialDelay(10, TimeUnit.MINUTES)
                            .build();

            WorkManager.getInstance(context).enqueueUniquePeriodicWork("sync_repeat_d002", ExistingPeriodicWorkPolicy.KEEP, syncDeviceWork);
            Log.v(TAG, "scheduleRegularSyncDevice - finish");
        } catch (Exception e) {
            Log.e(TAG, "scheduleRegularSyncDevice failed", e);
        }
    }

    /**
     * Immediate upload through the same handler as the daily job; plain enqueue, so several calls
     * queue several runs, and once one run succeeds the later ones find nothing pending.
     */
    public static void scheduleSaveUserResponseNow(Context context) {
        Log.v(TAG, "scheduleSaveUserResponse - start");
        try {
            Data inputData = new Data.Builder().putString("syncType", "sync_oneoff_u001").build();
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            OneTimeWorkRequest saveUserResponseWork =
                    new OneTimeWorkRequest.Builder(SyncService.class)
                            .addTag("sync_oneoff_u001")
                            .setInputData(inputData)
                            .setConstraints(constraints)
                            .build();
            WorkManager.getInstance(context).enqueue(saveUserResponseWork);
            Log.v(TAG, "scheduleSaveUserResponse - finish");
        } catch (Exception e) {
            Log.e(TAG, "scheduleSaveUserResponse failed", e);
        }
    }

    /**
     * The only one-off request enqueued as unique work: with KEEP, a call made while a
     * "sync_oneoff_d001" run is still pending or running is ignored.
     */
    public static void scheduleSyncDeviceNow(Context context) {
        Log.v(TAG, "scheduleSyncDevice - start");
        try {
            Data inputData = new Data.Builder().putString("syncType", "sync_oneoff_d001").build();
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

            OneTimeWorkRequest updateWork =
                    new OneTimeWorkRequest.Builder(SyncService.class)
                            .addTag("sync_oneoff_d001")
                            .setInputData(inputData)
                            .setConstraints(constraints)
                            .build();

            WorkManager.getInstance(context).enqueueUniqueWork("sync_oneoff_d001", ExistingWorkPolicy.KEEP, updateWork);
            Log.v(TAG, "scheduleSyncDevice - finish");
        } catch (Exception e) {
            Log.e(TAG, "scheduleSyncDevice failed", e);
        }
    }

    /**
     * Fetches one survey and stores it with its questions and answer choices, then shows a
     * new-survey notification. A null UUID returns Result.failure() without touching the database or
     * network.
     */
    private ListenableWorker.Result syncSurvey(String surveyUuid, String installKey) {
        if (surveyUuid == null) {
            return Result.failure();
        }

        SurveyApiProvider provider = new SurveyApiProvider();
        SurveyApi surveyService;
        SurveyMsg surveyMsg;

        try {
            // Only the connection source is taken from the helper; a DAO for each table is created
            // from it below.
            ConnectionSource connSorc = OpenHelperManager
                    .getHelper(context, RequDBHelper.class)
                    .getConnectionSource();

            // Don't save a survey if we already have it
            Dao<UserResponseMsg, String> userResponseDao = DaoManager.createDao(connSorc, UserResponseMsg.class);
            // Matches stored user responses on this survey id, so a survey the user has already
            // answered is never fetched again, and the work succeeds with no network call.
            List<UserResponseMsg> existing = userResponseDao.queryForEq("surveyId", surveyUuid);
            if (existing.size() > 0) {
                return Result.success();
            }

            // Unlike the other handlers, no current user is passed to the provider here.
            surveyService = provider.getSurveyApi(null);
            // The stored install key goes along with the request and may be null when preferences
            // hold none.
            Survey survey = surveyService.getSurvey(surveyUuid).setInstallKey(installKey).execute();

            if (survey != null) {
                // Only a status of exactly "Active" is stored; any other status ends the work with
                // success, so it is not retried.
                if (survey.getStatus().equals("Active")) {
                    surveyMsg = CurrencyFormatter.toSurveyMsg(survey);
                }else {
                    return Result.success();
                }

                try {
                    Dao<SurveyMsg, String> surveyDao = DaoManager.createDao(connSorc, SurveyMsg.class);
                    Dao<QuestionMsg, String> questionDao = DaoManager.createDao(connSorc, QuestionMsg.class);
                    Dao<AnswerChoiceMsg, String> answerChoiceDao = DaoManager.createDao(connSorc, AnswerChoiceMsg.class);
                    // Survey row first, then each question, then that question's answer choices;
                    // createOrUpdate means fetching the same survey again updates the existing
                    // rows instead of failing on duplicate keys.
                    surveyDao.createOrUpdate(surveyMsg);
                    if (surveyMsg.getQuestions() != null && surveyMsg.getQuestions().size() > 0) {
                        for (QuestionMsg questionMsg : surveyMsg.getQuestions()) {
                            questionDao.createOrUpdate(questionMsg);

                            for (AnswerChoiceMsg answerChoiceMsg : questionMsg.getAnswerChoices()) {
                                answerChoiceDao.createOrUpdate(answerChoiceMsg);
                            }
                        }
                    }
                    // The notification is raised only after every row is written, so a database
                    // error during the writes suppresses it.
                    new SurveyNotifier(context).notifyNewSurvey(surveyMsg.getTitle(), surveyMsg.getUuid(), surveyMsg.getSurveyType());
                } catch (SQLException e) {
                    Log.e("GetSurveySQL", e.getMessage(), e);
                    // A database error returns Result.retry(), as any other exception does in the
                    // outer catch. A null survey from the server falls through to Result.success().
                    return Result.retry();
                }
            }
        } catch (Exception e2) {
            Log.e("Exception", e2.getMessage(), e2);
            return Result.retry();
        }
        return Result.success();
    }

    /**
     * The install key comes from shared preferences, not from the work input. With no referral or
     * no stored key, this returns Result.failure() and nothing is posted.
     */
    private ListenableWorker.Result sendInviteInstalled(String referral, Context context) {
        try {
            final SharedPreferences prefs = context.getSharedPreferences("REQU_PREFS", Context.MODE_PRIVATE);
            String installKey = prefs.getString("REQU_INSTALL_KEY", null);

            if (referral != null && installKey != null) {
                DeviceApiProvider provider = new DeviceApiProvider();

                InstallCampaign invite = new InstallCampaign();
                invite.setInstallKey(installKey);
                invite.setInviteId(referral);

                // The server's reply is discarded; only an exception from execute changes the
                // outcome.
                provider.getDeviceApi(getCurrentUser()).postInviteInstalled(invite).execute();
                // This reads the invite built above, not a server response, and stores its id as
                // the user's reference value only when it is exactly five characters long.
                if (invite.getInviteId() != null && invite.getInviteId().length() == 5) {
                    prefs.edit().putString("REQU_USER_REF_VALUE", invite.getInviteId()).apply();
                }
                return Result.success();
            } else {
                return Result.failure();
            }
        } catch (IOException e) {
            // IOException, which includes network failures and HTTP error responses from the API
            // client, asks for a retry; any other exception fails the work for good.
            return Result.retry();
        } catch (Exception e) {
            return Result.failure();
        }
    }

    /**
     * Uploads each response whose syncStatus is "N", one by one, and marks each accepted one "Y".
     * Example: three pending rows, two answered with status "Y" and one failing with a plain
     * IOException, leave one "N" row; the recount then returns Result.retry(), and on the rerun
     * only that row is sent again.
     */
    public static ListenableWorker.Result syncUserResponses(Context context) {
        List<UserResponseMsg> unsynced;
        Dao<UserResponseMsg, String> userResponseDao;
        // Obtained outside the try, so an error getting the helper propagates out of this method
        // instead of becoming a retry.
        ConnectionSource connSorc = OpenHelperManager
                .getHelper(context, RequDBHelper.class)
                .getConnectionSource();
        try {
            userResponseDao = DaoManager.createDao(connSorc, UserResponseMsg.class);
            // Only rows with exactly "N" count as pending; rows with any other status are never
            // uploaded.
            unsynced = userResponseDao.queryForEq("syncStatus", "N");

            // Pruning runs only when nothing is pending, and success is then returned without any
            // network call.
            if (unsynced.size() == 0) {
                clearOldData(userResponseDao);
                return ListenableWorker.Result.success();
            }

            Log.d("SyncService", "onRunTask; Found " + unsynced.size() + " user responses to sync");

            SurveyApiProvider provider = new SurveyApiProvider();
            // getCurrentUser() is null when signed out and is passed on as is.
            SurveyApi surveyService = provider.getSurveyApi(getCurrentUser());

            for (UserResponseMsg userResponse : unsynced) {
                // The request is built from the local row; the row object itself is what gets
                // updated below.
                UserResponse ur = CurrencyFormatter.toUserResponse(userResponse);
                try {
                    UserResponse syncedResponse = surveyService.insertUserResponse(ur).execute();
                    if (syncedResponse != null) {
                        // Only a returned status string equal to "Y" marks the row synced; a null
                        // response or any other status leaves it "N" for the next run.
                        if (syncedResponse.getSyncStatusString() != null && syncedResponse.getSyncStatusString().equals("Y")) {
                            Log.d("SyncService", "onRunTask; User Response Synced for:" + ur.getSurveyId());
                            userResponse.setSyncStatus("Y");
                            userResponseDao.update(userResponse);
                        }
                    }
                } catch (UserRecoverableAuthIOException authIOException) {
                    Log.e("authIOException", authIOException.getCause().getMessage(), authIOException);
                    // Writing "N" back keeps the row in the pending set, so the recount below
                    // leads to a retry.
                    userResponse.setSyncStatus("N");
                    userResponseDao.update(userResponse);
                } catch (IOException err) {
                    // A 409 conflict means the server already has this response
                    if (err.getMessage() != null && err.getMessage().contains("409 Conflict")) {
                        Log.d("SyncService", "onRunTask; User Response with Conflict. Synced:" + ur.getSurveyId());
                        userResponse.setSyncStatus("Y");
                        userResponseDao.update(userResponse);
                    } else {
                        // Any other I/O error leaves this row pending, and the loop moves on, so
                        // one failed upload doesn't stop the rest.
                        Log.e("IO_response_Sync", err.getMessage(), err);
                        Log.d("SyncService", "onRunTask; User Response Synced failed:" + ur.getSurveyId());
                        userResponse.setSyncStatus("N");
                        userResponseDao.update(userResponse);
                    }
                }
            }
            // The remaining count is queried again, not tracked in the loop, so rows marked "Y"
            // above are excluded. Any leftover gives Result.retry().
            unsynced = userResponseDao.queryForEq("syncStatus", "N");
            Log.d("SyncService", "onRunTask; Unsynced items found:" + unsynced.size());

            connSorc.close();
            if (unsynced.size() > 0) {
                return Result.retry();
            }
            return ListenableWorker.Result.success();
        } catch (Exception e) {
            // Errors outside the per-row handling, such as a failed query, return retry without
            // the recount.
            Log.e("Response_Sync", e.getMessage(), e);
            return ListenableWorker.Result.retry();
        }
    }

    /**
     * Posts the toast to the main looper because doWork runs on a background thread, and Toast
     * needs a looper thread; a null context or message does nothing.
     */
    public static void showToast(final Context context, final String msg, final int duration) {
        if (context == null || msg == null) return;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, duration).show();
            }
        });
    }

    /**
     * Replaces the local charity table with the server's list, copying only name and priority from
     * each server charity into a new local Charity row.
     */
    private ListenableWorker.Result syncCharities(Context context) {
        try {
            Log.d("getCharities", "starting getCharities");
            Dao<Charity, String> charityDao;
            List<Charity> existingCharities;
            charityDao = DaoManager.createDao(OpenHelperManager
                    .getHelper(context, RequDBHelper.class)
                    .getConnectionSource(), Charity.class);
            // The existing rows are read before the network call but deleted only after a usable
            // response arrives, so a failed fetch leaves the old list in place.
            existingCharities = charityDao.queryForAll();

            CharityCollection charities = new DeviceApiProvider().getDeviceApi(getCurrentUser()).getCharities().execute();

            // A null response or null item list skips both the delete and the inserts yet still
            // returns success, while an empty non-null list deletes every row and adds none.
            if (charities != null && charities.getItems() != null) {
                // Delete all charities before adding the new list
                charityDao.delete(existingCharities);
                for (com.seldafen.web.googmsg.deviceApi.model.Charity charity : charities.getItems()) {
                    Charity charityMsg = new Charity();
                    charityMsg.setCharityName(charity.getCharityName());
                    charityMsg.setPriority(charity.getPriority());
                    charityDao.create(charityMsg);
                }
            }
            return Result.success();
        } catch (Exception e) {
            Log.e("getCharities", e.getMessage(), e);
            return ListenableWorker.Result.retry();
        }
    }

    /**
     * Stores the server's initial surveys for this install key. A null key returns Result.failure() with
     * no request.
     */
    public static ListenableWorker.Result syncInitialSurvey(String installKey, Context context) {
        if (installKey == null) {
            return Result.failure();
        }

        SurveyApiProvider provider = new SurveyApiProvider();
        SurveyApi surveyService;
        SurveyCollection surveys;

        try {
            ConnectionSource connSorc = OpenHelperManager
                    .getHelper(context, RequDBHelper.class)
                    .getConnectionSource();

            // Here the current user is passed to the provider, unlike in syncSurvey.
            surveyService = provider.getSurveyApi(getCurrentUser());
            surveys = surveyService.getInitialSurvey(installKey).execute();

            // A null collection or null item list stores nothing but still falls through to
            // clearing the first-run flag below.
            if (surveys != null && surveys.getItems() != null) {
                for (Survey survey : surveys.getItems()) {
                    SurveyMsg surveyMsg;
                    // Non-Active surveys are skipped rather than ending the work, so the rest of
                    // the list is still processed.
                    if (survey.getStatus().equals("Active")) {
                        surveyMsg = CurrencyFormatter.toSurveyMsg(survey);
                    }else {
                        continue; // not Active
                    }

                    // A survey with no source is stored with "PROFILE".
                    if (surveyMsg.getSource() == null) {
                        surveyMsg.setSource("PROFILE");
                    }

                    try {
                        Dao<UserResponseMsg, String> userResponseDao = DaoManager.createDao(connSorc, UserResponseMsg.class);
                        // Skips any survey that already has a stored user response, matching on
                        // the server's survey id.
                        List<UserResponseMsg> existing = userResponseDao.queryForEq("surveyId", survey.getId());

                        if (existing.size() != 0) {
                            continue;
                        }

                        Dao<SurveyMsg, String> surveyDao = DaoManager.createDao(connSorc, SurveyMsg.class);
                        Dao<QuestionMsg, String> questionDao = DaoManager.createDao(connSorc, QuestionMsg.class);
                        Dao<AnswerChoiceMsg, String> answerChoiceDao = DaoManager.createDao(connSorc, AnswerChoiceMsg.class);
                        surveyDao.createOrUpdate(surveyMsg);
                        if (surveyMsg.getQuestions() != null && surveyMsg.getQuestions().size() > 0) {
                            for (QuestionMsg questionMsg : surveyMsg.getQuestions()) {
                                questionDao.createOrUpdate(questionMsg);

                                for (AnswerChoiceMsg answerChoiceMsg : questionMsg.getAnswerChoices()) {
                                    answerChoiceDao.createOrUpdate(answerChoiceMsg);
                                }
                            }
                        }
                        // Each stored survey raises its own notification and overwrites
                        // REQU_INITIAL_SURVEY_ID, so when surveys A and B are both stored in that
                        // order the key ends up holding B's UUID.
                        new SurveyNotifier(context).notifyNewSurvey(surveyMsg.getTitle(), surveyMsg.getUuid(), surveyMsg.getSurveyType());
                        SharedPreferences preferences = context.getSharedPreferences("REQU_PREFS", Context.MODE_PRIVATE);
                        preferences.edit().putString("REQU_INITIAL_SURVEY_ID", surveyMsg.getUuid()).apply();
                    } catch (SQLException e) {
                        Log.e("GetSurveySQL", e.getMessage(), e);
                        // Aborts the loop with a retry; surveys stored earlier in this run stay,
                        // and the first-run flag is left unchanged.
                        return Result.retry();
                    }
                }
            }
        } catch (GoogleJsonResponseException jsonException) {
            // On a 409, the server's message is shown to the user. Every JSON error response, 409
            // or not, returns Result.failure(), and the first-run flag stays set.
            if(jsonException.getStatusCode() == 409) {
                if (jsonException.getDetails() != null) {
                    showToast(context, jsonException.getDetails().getMessage(), Toast.LENGTH_LONG);
                }
            }
            return Result.failure();
        } catch (Exception e2) {
            // Other exceptions, including I/O errors that are not JSON error responses, return
            // retry, and the first-run flag stays set.
            Log.e("Exception", e2.getMessage(), e2);
            return Result.retry();
        }

        // Only mark first run as false after a successful fetch
        context.getSharedPreferences("REQU_PREFS", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("REQU_FIRST_RUN", false)
                .apply();
        return Result.success();
    }

    /**
     * Returns null when no install key is stored, which makes syncInitialSurvey fail without a
     * request.
     */
    private String getInstallKey(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("REQU_PREFS", Context.MODE_PRIVATE);
        return prefs.getString("REQU_INSTALL_KEY", null);
    }

    /**
     * Mirrors the server's notification list locally and refreshes the stored unread count. It
     * needs a signed-in user, or it returns Result.retry() before any database work.
     */
    private ListenableWorker.Result syncMessages(Context context) {
        try {
            Log.d("getMessages", "starting getMessages");
            if (getCurrentUser() == null) {
                Log.d("getMessages", "User not authenticated, retry later");
                return ListenableWorker.Result.retry();
            }
            Dao<UserNotificationMsg, String> messageDao;
            messageDao = DaoManager.createDao(OpenHelperManager
                    .getHelper(context, RequDBHelper.class)
                    .getConnectionSource(), UserNotificationMsg.class);

            UserNotifications notifications = new DeviceApiProvider().getDeviceApi(getCurrentUser()).getUserNotifications().execute();

            // A null response skips both inserts and deletes; the unread count is still recomputed
            // from the table.
            if (notifications != null) {
                Set<Long> messages = new HashSet<>();
                if (notifications.getNotifications() != null && notifications.getNotifications().size() > 0) {
                    for (UserNotification notification : notifications.getNotifications()) {
                        messages.add(notification.getId());
                        // createIfNotExists leaves a row already stored under the same id
                        // untouched, so its local fields, such as its read status, are not reset
                        // by the server copy.
                        messageDao.createIfNotExists(CurrencyFormatter.toUserNotificationMsg(notification));
                    }
                }
                // Remove any messages not in the list
                DeleteBuilder<UserNotificationMsg, String> deleter = messageDao.deleteBuilder();
                // When the set is empty there is no where clause, so every row is deleted.
                // Example: local ids 3 and 4 with server ids 4 and 7 add 7, keep 4 and delete 3.
                if (messages.size() > 0)
                    deleter.where().notIn("id", messages);

                deleter.delete();
            }

            // Rows with no read status count as unread.
            long unread = messageDao.queryRawValue("select count(*) from usernotificationmsg where msgReadStatus is null");
            SharedPreferences prefs = context.getSharedPreferences("REQU_PREFS", Context.MODE_PRIVATE);
            // The preference is written only when the count differs from the stored one, which
            // defaults to 0.
            if (unread != prefs.getLong("REQU_UNREAD_MESSAGE_COUNT", 0)) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("REQU_UNREAD_MESSAGE_COUNT", unread);
                editor.apply();
            }

            return Result.success();
        } catch (Exception e) {
            Log.e("getMessages", e.getMessage(), e);
            return ListenableWorker.Result.retry();
        }
    }

    /**
     * Replaces the local payment options with the server list, and the gift options too when a
     * gift card option is present. It needs a signed-in user, or it returns Result.retry().
     */
    private ListenableWorker.Result syncPaymentOptions(Context context) {
        try {
            Log.d("getPaymentOptions", "starting getPaymentOptions");
            if (getCurrentUser() == null) {
                Log.d("getPaymentOptions", "User not authenticated, retry later");
                return ListenableWorker.Result.retry();
            }

            Dao<PaymentOptionMsg, String> paymentOptionsDao;
            Dao<GiftOptionMsg, String> giftOptionsDao;
            ConnectionSource connSorc = OpenHelperManager
                    .getHelper(context, RequDBHelper.class)
                    .getConnectionSource();
            paymentOptionsDao = DaoManager.createDao(connSorc, PaymentOptionMsg.class);
            // Existing rows are read first and deleted only once a list arrives, so a failed fetch
            // or a null response keeps the old options.
            List<PaymentOptionMsg> existing = paymentOptionsDao.queryForAll();

            DeviceApiProvider provider = new DeviceApiProvider();
            PaymentOptions paymentOptions = provider.getDeviceApi(getCurrentUser()).getPaymentOptions().execute();

            if (paymentOptions != null && paymentOptions.getPaymentOptionList() != null) {
                paymentOptionsDao.delete(existing);
                boolean hasGiftCard = false;
                for (PaymentOption paymentOption : paymentOptions.getPaymentOptionList()) {
                    // Ignore any paymentOptions that are not recognized
                    try {
                        // valueOf is case-sensitive, so a name must match a PaymentMethod constant
                        // exactly, while the gift-card test below ignores case.
                        PaymentRequest.PaymentMethod.valueOf(paymentOption.getOptionName());
                    } catch (IllegalArgumentException e) {
                        continue;
                    }

                    paymentOptionsDao.create(CurrencyFormatter.toPaymentOptionMsg(paymentOption));
                    if (paymentOption.getOptionName().equalsIgnoreCase("giftcard"))
                        hasGiftCard = true;
                }

                // Gift options are fetched only when a gift-card option was stored; otherwise the
                // gift table keeps whatever it held.
                if (hasGiftCard) {
                    giftOptionsDao = DaoManager.createDao(connSorc, GiftOptionMsg.class);
                    GiftOptions giftOptions = provider.getDeviceApi(getCurrentUser()).getGiftCards().execute();
                    if (giftOptions != null && giftOptions.getGiftOptions() != null) {
                        // A delete builder with no where clause clears the whole gift table before
                        // the new list is written; a null gift response leaves the table as it
                        // was.
                        DeleteBuilder<GiftOptionMsg, String> deleteBuilder = giftOptionsDao.deleteBuilder();
                        deleteBuilder.delete();
                        for (GiftOption giftOption : giftOptions.getGiftOptions()) {
                            giftOptionsDao.create(CurrencyFormatter.toGiftOptionMsg(giftOption));
                        }
                    }
                }
            }
            return Result.success();
        } catch (Exception e) {
            Log.e("getPaymentOptions", e.getMessage(), e);
            return ListenableWorker.Result.retry();
        }
    }

    /**
     * Returns null when no user is signed in; some handlers retry on that, while others pass null
     * on to the API providers.
     */
    public static FirebaseUser getCurrentUser() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /**
     * Registers this install with the server. This happens only when both an install key and a
     * user ID are known; otherwise it returns Result.failure() without a request.
     */
    public ListenableWorker.Result syncDevice(Context context) {
        Device device;

        final SharedPreferences prefs = context.getSharedPreferences("REQU_PREFS", Context.MODE_PRIVATE);
        try {
            Log.d("syncDevice", "starting syncDevice");

            device = new Device();
            // Install key and the "registration_id" preference may both be null; a null install
            // key ends the work with failure below.
            device.setInstallKey(prefs.getString("REQU_INSTALL_KEY", null));
            device.setGcmId(prefs.getString("registration_id", null));
            // Manufacturer and model are sent as one comma-separated string.
            device.setDeviceType(Build.MANUFACTURER + ", " + Build.MODEL);
            device.setOsVersion(Build.VERSION.RELEASE);
            // A nonzero development-settings flag appends " (DEV)", so a release string R is sent
            // as "R (DEV)".
            if (Settings.Secure.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
                device.setOsVersion(device.getOsVersion() + " (DEV)");
            }

            // Prefers the signed-in user's email and falls back to REQU_ACCOUNT_EMAIL; with
            // neither, the user id is null and no request is made.
            String email = (getCurrentUser() != null && getCurrentUser().getEmail() != null ) ?
                    getCurrentUser().getEmail() :
                    prefs.getString("REQU_ACCOUNT_EMAIL", null);

            device.setUserId(email);
            // A fixed value written into every registration.
            device.setVersionCode(145);

            if (device.getInstallKey() != null && device.getUserId() != null) {
                AdvertisingIdClient.Info adInfo = null;
                try {
                    // A blocking call that must not run on the main thread, which holds here
                    // because doWork runs on a worker thread; each caught failure is printed and
                    // leaves adInfo null.
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    // With adInfo null this throws NullPointerException, caught below, and the
                    // advertising id stays unset.
                    String adId = adInfo.getId();
                    // When the user has limited ad tracking, the id is sent as null.
                    device.setMaid(adInfo.isLimitAdTrackingEnabled() ? null : adId);
                } catch(NullPointerException e) {
                    e.printStackTrace();
                }

                // Each optional field sits in its own try, so one failure only leaves that field
                // unset and the registration still goes ahead.
                try {
                    device.setLocale(Locale.getDefault().toString());
                } catch (Exception e) {
                    Log.d("Sync", "Could not get Locale");
                }

                try {
                    String attrId = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
                    device.setAttributionId(attrId);
                } catch (Exception e) {
                    Log.d("Sync", "Could not get attributionId");
                }

                try {
                    // Notification permission is sent as "On" or "Restricted".
                    String onOff = androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled() ? "On" : "Restricted";
                    device.setNotifPerm(onOff);

                    // Only coarse location permission is checked: granted sends "On", anything
                    // else "Off".
                    if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        device.setLocPerm("On");
                    } else {
                        device.setLocPerm("Off");
                    }
                } catch (Exception e) {
                    Log.d("Sync", "Could not get permission status");
                }


                // The device returned by the server supplies the user id and the country used
                // below.
                Device synced = new DeviceApiProvider().getDeviceApi(getCurrentUser()).insertDevice(device).execute();
                SharedPreferences.Editor editor = prefs.edit();
                // The returned user id is stored as REQU_USER_SYNC only when present, while the
                // sync timestamp is stored either way.
                if (synced.getUserId() != null) {
                    Log.d("syncDevice","changing INITIAL_USER_SYNC in syncDevice");
                    editor.putString("REQU_USER_SYNC", synced.getUserId());
                }
                // Milliseconds since the epoch at the moment this registration succeeded.
                editor.putLong("SELNETRA_LAST_SYNC_DATE", new Date().getTime());
                editor.apply();

                Log.d("syncDevice", "finishing syncDevice");
                this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                //Set the Panel Id as User Property
                String panelKey = synced.getCountry();
                this.firebaseAnalytics.setUserProperty("panelKey", panelKey);
                return Result.success();
            } else {
                Log.d("syncDevice", "finishing syncDevice not registered");
                return Result.failure();
            }
        } catch (Exception e) {
            Log.e("syncDevice", e.getMessage(), e);
            // Any exception in the registration path, including a failed server call, returns
            // retry.
            return ListenableWorker.Result.retry();
        }
    }

    @Override
    public ListenableWorker.Result doWork() {
        Log.d("SyncService", "doWork");
        // The syncType string put in the input data by the schedule methods selects the handler.
        String syncType = getInputData().getString("syncType");
        Log.d("SyncService", "onRunTask syncType:" + syncType);
        // A missing syncType returns Result.failure() without running anything.
        ListenableWorker.Result result = Result.failure();
        if (syncType == null) {
            return result;
        }
        Context context = getApplicationContext();

        // Each one-off and periodic pair shares one handler, so a "Now" request and its regular
        // schedule differ only in timing.
        switch (syncType) {
            case "sync_oneoff_u001":
            case "sync_repeat_u001":
                result = syncUserResponses(context);
                break;
            case "sync_oneoff_d001":
            case "sync_repeat_d002":
                result = syncDevice(context);
                break;
            case "sync_repeat_m001":
                result = syncCharities(context);
                break;
            case "sync_oneoff_s000":
                // The install key is read from preferences at run time, not carried in the input
                // data.
                result = syncInitialSurvey(getInstallKey(context), context);
                break;
            case "sync_oneoff_s001":
                // A missing UUID yields null here, and syncSurvey then returns failure.
                String surveyUuid = getInputData().getString("com.seldafen.requ.survey.uuid");
                result = syncSurvey(surveyUuid, getInstallKey(context));
                break;
            case "sync_oneoff_i002":
                String referral = getInputData().getString("com.seldafen.requ.invitation.id");
                result = sendInviteInstalled(referral, context);
                break;
            case "sync_repeat_n001":
                result = syncMessages(context);
                break;
            case "sync_repeat_p001":
            case "sync_oneoff_p001":
                result = syncPaymentOptions(context);
                break;
            // Unknown types return Result.success(), the same value the sync methods return when they
            // finish normally.
            default:
                result = Result.success();
                break;
        }

        Log.d("SyncService", "doWork:" + result.toString());
        return result;
    }
}
