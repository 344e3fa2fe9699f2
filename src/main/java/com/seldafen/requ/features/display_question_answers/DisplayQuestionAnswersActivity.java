/*
 * Shows one locally stored legacy survey, looked up by the UUID passed in the launching intent,
 * either as native questions or as a web page in a WebView. onCreate builds the ORMLite DAOs,
 * loads the survey, stamps its start date and then branches. Native surveys move through questions
 * with showQuestion and submitResponse, following each answer's next-question id. Web surveys
 * watch navigation, and a link to the partner survey host is turned by submitPartnerResponse into
 * a stored response whose type comes from the URL path. The fields survey, userResponse and
 * currentQuestion are shared across these steps, and each update call's return value is assigned
 * back to its field. Submitting while signed out starts authentication and records what to replay,
 * and onActivityResult performs that replay.
 */
package com.seldafen.requ.features.display_question_answers;

import surveyflow.SurveyAction;
import surveyflow.SurveyNullException;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.seldafen.base.analytics.APEventLogger;
import com.seldafen.base.app.APLogger;
import com.seldafen.base.app.database.APDatabaseHelper;
import com.seldafen.base.legacy_survey.LegacySurveyDb;
import com.seldafen.base.legacy_survey.LegacySurveyQuestionMediaType;
import com.seldafen.base.legacy_survey.question.LegacySurveyQuestionDb;
import com.seldafen.base.legacy_survey.question.answer.LegacySurveyQuestionAnswerChoice;
import com.seldafen.base.legacy_survey.question.answer.LegacySurveyQuestionAnswerChoiceDb;
import com.seldafen.base.legacy_survey.user_response.ResponseAnswerDb;
import com.seldafen.base.legacy_survey.user_response.UserResponseDb;
import com.seldafen.base.survey.SurveyType;
import com.seldafen.requ.R;
import com.seldafen.requ.RequFlows;
import com.seldafen.requ.features.home.HomeActivity;

import app.AnalyticsEvent;
import app.gift.ChoiceAdapter;
import app.gift.LocationManager2;
import app.gift.NotificationHelper;
import app.navigation.Destination;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;

import browser.CustomTabLauncher;

/**
 * Implements OnCancelListener so that cancelling any alert built by showAlert sends the user home,
 * and OnClickListener so that one handler serves the web page's retry and back buttons.
 */
public class DisplayQuestionAnswersActivity extends DisplayQuestionAnswersBase implements DialogInterface.OnCancelListener, View.OnClickListener
{
    /**
     * Resolved lazily, and every use calls getValue and casts the result to
     * DisplayQuestionAnswersViewModel.
     */
    private final kotlin.Lazy<DisplayQuestionAnswersViewModel> viewModel = RequFlows.INSTANCE.displayQuestionAnswersViewModel(this);
    /**
     * Stays null when the intent carries no UUID, an unparsable one, or one with no stored row;
     * onCreate then leaves for the home screen.
     */
    private LegacySurveyDb survey;
    private String surveyUuid;
    /**
     * Raw string from the intent extra. It chooses the layout and menu and gates the web reload
     * and back actions, while onCreate and onBackPressed branch on survey.getSurveyType() instead.
     */
    private String surveyType;
    /**
     * Starts empty; setupLocation stamps its start time and each submission replaces it with a
     * filled-in copy.
     */
    UserResponseDb userResponse = new UserResponseDb();
    /**
     * Incremented by showQuestion only when the survey has more than one question.
     */
    private Integer questionNumber = 0;

    /**
     * Raw DAO types, so objects read through them must be cast.
     */
    private Dao surveyDao, responseAnswerDao, userResponseDao;
    private LegacySurveyQuestionDb currentQuestion;
    private Snackbar snackbar;
    /**
     * Partner page reported when the user leaves a web survey; showExitDialog can switch it
     * between the lost-interest and broken-survey pages.
     */
    private String exitUrl = "http://surveys.polls.example/lostinterest.html";

    /**
     * Set true once a finishing alert is shown, and reset whenever a new question is displayed.
     */
    private boolean surveyFinished;

    private ChoiceAdapter answerAdapter;

    /**
     * True while a submission waits for sign-in; onActivityResult clears it and replays the
     * submission.
     */
    private boolean awaitingResult;

    /**
     * Partner URL to replay after sign-in; null means the deferred submission was a native answer.
     */
    private String awaitingPartnerUrl;

    private LocationManager2 locationManager;

    private ListView choiceList;
    private EditText answerEditText;
    private NumberPicker yearPicker;

    /**
     * Web permission request waiting for the user's answer to an Android runtime permission
     * prompt, with the two flags recording which capture resources it asked for.
     */
    private PermissionRequest pendingPermissionRequest = null;
    private boolean cameraRequested = false;
    private boolean microphoneRequested = false;

    /**
     * Registered as a field initializer because activity result launchers have to be registered
     * before the activity is started; each result is passed to onPermissionResult.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
        registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> onPermissionResult(result)
        );

    /**
     * Maps the two request flags to Android permissions. For example, a camera-only request gives
     * just CAMERA, and with neither flag set the array is empty.
     */
    private String[] getPermissions() {
        if (cameraRequested && microphoneRequested) {
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        } else if (cameraRequested) {
            return new String[]{Manifest.permission.CAMERA};
        } else if (microphoneRequested) {
            return new String[]{Manifest.permission.RECORD_AUDIO};
        }
        return new String[]{};
    }

    /**
     * Copies the last known location into userResponse. A location from a mock provider gets an
     * accuracy of -99.0 as a marker, and a real fix without accuracy leaves the stored accuracy
     * unchanged. Nothing happens when no location is known yet.
     */
    private void setLocationFields()
    {
        if (locationManager != null && locationManager.lastLocation != null) {
            userResponse = userResponse.updateLatitude(locationManager.lastLocation.getLatitude());
            userResponse = userResponse.updateLongitude(locationManager.lastLocation.getLongitude());
            if (locationManager.lastLocation.isFromMockProvider()) {
                userResponse = userResponse.updateLocationAccuracy(-99.0);
            } else if (locationManager.lastLocation.hasAccuracy()) {
                userResponse = userResponse.updateLocationAccuracy(locationManager.lastLocation.getAccuracy());
            }
            APLogger.INSTANCE.d("Set location fields location= " + locationManager.lastLocation + ", new response=" + userResponse, getTag2());
        }
    }

    private void updateSurveyStatus(final String status)
    {
        try {
            // The field is replaced before the DAO call, so the in-memory status changes even when
            // the database update fails and only a debug log is written.
            survey = survey.updateStatus(status);
            surveyDao.update(survey);
        } catch (Exception e) {
            APLogger.INSTANCE.d("SurveyNotComplete: " + e.getLocalizedMessage(), getTag2());
        }
    }

    /**
     * Ignores which button was pressed and always goes home.
     */
    private void onAlertOk(Activity activity, DialogInterface dialog, int which)
    {
        showPermissionSettingsOrHome(activity);
    }

    /**
     * For a web survey, reports exit as if the page had navigated to the exit URL. The current
     * page address is appended as the query, so submitPartnerResponse stores it as extras and
     * picks LOST_INTEREST or SURVEY_BROKEN from the path. Without a WebView it simply goes home.
     */
    private void onExitOk(Activity activity, DialogInterface dialog, int which)
    {
        if (webView != null) {
            if (exitUrl != null) {
                String exitUrlWithPage = exitUrl;
                if (webView.getUrl() != null) {
                    exitUrlWithPage += ("?" + webView.getUrl());
                }
                submitPartnerResponse(exitUrlWithPage);
            }
        } else {
            showPermissionSettingsOrHome(activity);
        }
    }

    private static void onDismiss(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    private static void onDismissAlert(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    /**
     * Asks again for the Android permissions still marked as requested by the pending web request.
     */
    private void onPermissionRetry(DialogInterface dialog, int which)
    {
        permissionLauncher.launch(getPermissions());
    }

    /**
     * Both the neutral button and cancelling the dialog lead home. The dialog is shown only while
     * the activity is not finishing.
     */
    private void showAlert(Activity activity, String title, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017450);
        builder.setTitle(title).setMessage(text).setNeutralButton(2131951672, (dialog, which) -> onAlertOk(activity, dialog, which));
        builder.setOnCancelListener(this);
        if (activity != null && !activity.isFinishing()) {
            builder.create().show();
        }
    }

    /**
     * Lets the user choose why they are leaving a web survey before reporting it as an exit page.
     */
    private void showExitDialog(Activity activity)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017450);
        // A checked index of -1 preselects nothing, so confirming without a choice keeps whatever
        // exitUrl holds: the lost-interest page by default, or the last option picked.
        builder.setTitle(2131951733).setSingleChoiceItems(2130903040, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The second option reports a broken survey, anything else counts as lost interest
                if (which == 1) {
                    exitUrl = "http://surveys.polls.example/surveybroken.html";
                } else {
                    exitUrl = "http://surveys.polls.example/lostinterest.html";
                }
            }
        }).setPositiveButton(2131951734, (dialog, which) -> onExitOk(activity, dialog, which))
            .setNegativeButton(2131951667, DisplayQuestionAnswersActivity::onDismiss);
        if (activity != null && !activity.isFinishing()) {
            builder.create().show();
        }
    }

    /**
     * The result map holds only the permissions that were launched. A missing or false entry falls
     * back to checkSelfPermission, and a resource that was never requested counts as satisfied.
     * For example, when only the camera was requested, micOk is true at once and a granted camera
     * grants the page request.
     */
    private void onPermissionResult(Map<String, Boolean> grantResults) {
        Boolean cameraGranted = grantResults.get(Manifest.permission.CAMERA);
        Boolean micGranted = grantResults.get(Manifest.permission.RECORD_AUDIO);
        
        boolean cameraOk = !cameraRequested || 
                           (cameraGranted != null && cameraGranted) || 
                           ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) 
                               == PackageManager.PERMISSION_GRANTED;
        
        boolean micOk = !microphoneRequested || 
                        (micGranted != null && micGranted) || 
                        ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) 
                            == PackageManager.PERMISSION_GRANTED;
        
        if (cameraOk && micOk) {
            if (pendingPermissionRequest != null) {
                // Grants every resource the page asked for, not only camera and microphone, and
                // then clears the pending state so the next page request starts fresh.
                pendingPermissionRequest.grant(pendingPermissionRequest.getResources());
                pendingPermissionRequest = null;
                cameraRequested = false;
                microphoneRequested = false;
            }
        } else {
            // On any refusal the page request is denied and a persistent snackbar explains which
            // permission is missing.
            if (pendingPermissionRequest != null) {
                pendingPermissionRequest.deny();
            }
            showPermissionSnackbar();
        }
    }

    private void dismissSnackbar()
    {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    private void onSnackbarAction(View view)
    {
        dismissSnackbar();
    }

    /**
     * Skips silently when the coordinator layout is absent. Any earlier snackbar is dismissed
     * first, so at most one shows at a time.
     */
    private void showPermissionSnackbar()
    {
        final View containerView = findViewById(R.id.requCoordinatorLayout);
        if (containerView == null) {
            return;
        }
        dismissSnackbar();
        final String permissionMessage = getPermissionMessage();
        // -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until the action dismisses it.
        snackbar = Snackbar.make(containerView, permissionMessage, -2);
        snackbar.setAction(2131951672, this::onSnackbarAction);
        snackbar.show();
    }

    /**
     * Whatever the name suggests, this only opens the home screen on the surveys tab.
     */
    private void showPermissionSettingsOrHome(Activity activity)
    {
        HomeActivity.Companion.start(activity, Destination.TabDestination.TabSurveys);
    }

    /**
     * The negative button denies the pending web request and clears it; the positive button runs
     * the system prompt again through onPermissionRetry. Exceptions while building or showing the
     * dialog are dropped.
     */
    private void showPermissionRationaleDialog()
    {
        try {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this, 2132017450);
            dialog.setTitle(getString(2131952291)).setMessage(getRationaleMessage())
                .setNegativeButton(getString(2131951667), (d, which) -> {
                    if (pendingPermissionRequest != null) {
                        pendingPermissionRequest.deny();
                        pendingPermissionRequest = null;
                    }
                    onDismissAlert(d, which);
                }).setPositiveButton(getString(2131952287), this::onPermissionRetry);
            if (!isFinishing()) {
                dialog.create().show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Chooses the rationale text from the same flags as getPermissions, returning an empty string
     * when neither is set.
     */
    private String getRationaleMessage()
    {
        if (cameraRequested && microphoneRequested) {
            return getString(2131952289);
        } else if (cameraRequested) {
            return getString(2131952288);
        } else if (microphoneRequested) {
            return getString(2131952290);
        }
        return "";
    }

    /**
     * Snackbar text chosen like getRationaleMessage, with an empty string when nothing was
     * requested.
     */
    private String getPermissionMessage()
    {
        if (cameraRequested && microphoneRequested) {
            return getString(2131952286);
        } else if (cameraRequested) {
            return getString(2131952285);
        } else if (microphoneRequested) {
            return getString(2131952292);
        }
        return "";
    }

    /**
     * Callback for view-model survey actions, which are only logged; it returns Unit because the
     * callback comes from Kotlin.
     */
    private Unit onSurveyAction(SurveyAction action)
    {
        APLogger.INSTANCE.d("onDisplayQuestionAnswersAction(), action=" + action, getTag2());
        return Unit.INSTANCE;
    }

    /**
     * The extra keys must match the ones onCreate reads. The type is stored as its string value,
     * which is compared to "WebView" throughout.
     */
    public static void start(Activity sourceActivity, String surveyUuid, SurveyType surveyType) {
        Intent launcherIntent = new Intent(sourceActivity, DisplayQuestionAnswersActivity.class);
        launcherIntent.putExtra("com.seldafen.requ.S_UUID", surveyUuid);
        launcherIntent.putExtra("com.seldafen.requ.SURVEY_TYPE", surveyType.getValue());
        sourceActivity.startActivity(launcherIntent);
    }

    /**
     * Puts a native question on screen and chooses its input widget from the question type code:
     * free text, year picker or choice list.
     */
    private void showQuestion(LegacySurveyQuestionDb question)
    {
        surveyFinished = false;
        TextView questionTextView = findViewById(R.id.question_text);
        questionTextView.setText(question.getQuestionText());
        // The Next button gets a different label only in multi-question surveys.
        if (survey.getQuestions().size() > 1) {
            questionNumber++;
            final Button nextButton = findViewById(R.id.next);
            nextButton.setText(2131951671);
        }
        choiceList = findViewById(R.id.choice_list);
        answerEditText = findViewById(R.id.answer_edit_text);
        yearPicker = findViewById(R.id.year_picker);

        // Choices are wrapped and sorted by their natural ordering. The adapter keeps this sorted
        // list, so the selection index used in submitResponse refers to sorted order.
        List<LegacySurveyQuestionAnswerChoice> answers = new ArrayList<LegacySurveyQuestionAnswerChoice>();

        for (final LegacySurveyQuestionAnswerChoiceDb answerChoice : question.getAnswerChoices()) {
            answers.add(new LegacySurveyQuestionAnswerChoice(answerChoice));
        }

        Collections.sort(answers);

        String questionType = question.getQuestionType();

        APLogger.INSTANCE.d("Displaying question=" + question, getTag2());
        // Logs the choices in stored order, not sorted order.
        for (final LegacySurveyQuestionAnswerChoiceDb answerChoice : question.getAnswerChoices()) {
            APLogger.INSTANCE.d("Answer=" + answerChoice, getTag2());
        }

        // OE001 and OE002 are open-ended: a multi-line text box that wraps instead of scrolling
        // sideways, cleared for each question.
        if (questionType != null && (questionType.equals("OE001") || questionType.equals("OE002"))) {
            answerEditText.setVisibility(View.VISIBLE);
            answerEditText.setHorizontallyScrolling(false);
            answerEditText.setMaxLines(Integer.MAX_VALUE);
            choiceList.setVisibility(View.GONE);
            yearPicker.setVisibility(View.GONE);
            answerEditText.setText("");
            try {
                //Populate answer text as a hint. Helps in the case there is a note
                answerEditText.setHint(answers.get(0).getAnswerText());
            } catch (Exception ex) {
                APLogger.INSTANCE.d("OpenEndedQues: Couldn't set hint", getTag2());
            }
        } else if (questionType != null && questionType.equals("DP001")) {
            // DP001 shows a year picker from 120 years ago up to this year, starting on this year.
            // If the current year is Y, the range is Y-120 to Y with Y selected.
            yearPicker.setVisibility(View.VISIBLE);
            final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            yearPicker.setMinValue(currentYear - 120);
            yearPicker.setMaxValue(currentYear);
            yearPicker.setValue(currentYear);
            choiceList.setVisibility(View.GONE);
            answerEditText.setVisibility(View.GONE);
        } else {
            answerEditText.setVisibility(View.GONE);
            yearPicker.setVisibility(View.GONE);
            choiceList.setVisibility(View.VISIBLE);
            // The adapter's media type is looked up by the question type name, and a question
            // without a type gets the default adapter.
            if (questionType != null) {
                answerAdapter = new ChoiceAdapter(this, answers, LegacySurveyQuestionMediaType.Companion.byName(questionType));
            } else {
                answerAdapter = new ChoiceAdapter(this, answers);
            }
            choiceList.setAdapter(answerAdapter);
        }
    }


    /**
     * Passes the page's camera and microphone requests to handlePermissionRequest.
     */
    private class DisplayQuestionAnswersWebChromeClient extends WebChromeClient
    {
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            DisplayQuestionAnswersActivity.this.handlePermissionRequest(request);
        }
    }

    /**
     * Intercepts navigation to the partner hosts and tracks network failures to switch between the
     * page and its error panel.
     */
    private class DisplayQuestionAnswersWebViewClient extends WebViewClient
    {
        /**
         * Returning true stops the WebView from loading the URL. A partner survey-host URL is
         * submitted as a response; if that throws, false is returned and the page loads normally.
         * A URL on the app host with path /outbound, both matched without case, opens in a custom
         * tab and the activity finishes.
         */
        private boolean handleUri(final Uri uri)
        {
            if (uri != null && uri.getHost() != null) {
                APLogger.INSTANCE.d("WebViewNav: " + uri, getTag2());
                if (uri.getHost().equals("surveys.polls.example")) {
                    try {
                        submitPartnerResponse(uri.toString());
                        return true;
                    } catch (Exception ex) {
                        APLogger.INSTANCE.d("HandleUri: " + ex.getMessage(), getTag2());
                    }
                } else if (uri.getHost().equalsIgnoreCase("app.polls.example") && uri.getPath() != null
                           && uri.getPath().equalsIgnoreCase("/outbound")) {
                    new CustomTabLauncher(DisplayQuestionAnswersActivity.this).launch(
                        uri.toString(),
                        throwable -> logChromeTabError(throwable)
                    );
                    finish();
                    return true;
                }
            }
            return false;
        }

        /**
         * Failure callback for the outbound custom tab; it only logs.
         */
        private Unit logChromeTabError(Throwable throwable)
        {
            APLogger.INSTANCE.d("SurveyNotComplete: Unable to launch chrometab", getTag2());
            return Unit.INSTANCE;
        }

        /**
         * Newer WebView callback. Exceptions are logged and false is returned, so the WebView
         * loads the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
        {
            try {
                return handleUri(request.getUrl());
            } catch (Exception ex) {
                APLogger.INSTANCE.d("WebView: " + ex.getMessage(), getTag2());
            }
            return false;
        }

        /**
         * Callback used by older WebView versions, handled the same way as the request-based
         * overload.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            try {
                return handleUri(Uri.parse(url));
            } catch (Exception ex) {
                APLogger.INSTANCE.d("WebView: " + ex.getMessage(), getTag2());
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            // After a flagged network failure the error panel and back button are shown. After a
            // good load the panel is hidden again, which clears the error once a retry succeeds.
            if (pageLoadFailed) {
                updateBackButton();
            } else if (webViewContainer != null && webViewContainer.getVisibility() == View.VISIBLE) {
                // Page loaded successfully, hide the container
                webViewContainer.setVisibility(View.GONE);
            }
            // The progress layout is hidden either way, which also unlocks retry and back since
            // isLoading reads the loading indicator.
            findViewById(R.id.progressLayout).setVisibility(View.GONE);
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
        }
        
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            // Cleared at each start, so only an error reported during this load can mark it as
            // failed.
            pageLoadFailed = false;
            findViewById(R.id.progressLayout).setVisibility(View.VISIBLE);
            if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
            }
        }
        
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            // Check if it's a network error (no internet, timeout, etc.)
            int errorCode = error.getErrorCode();
            // Only connection, host lookup, I/O, proxy authentication and timeout errors on the
            // main frame count. Failed subresources and other error codes leave the page showing.
            if (request.isForMainFrame() && (errorCode == WebViewClient.ERROR_CONNECT ||
                errorCode == WebViewClient.ERROR_HOST_LOOKUP ||
                errorCode == WebViewClient.ERROR_IO ||
                errorCode == WebViewClient.ERROR_PROXY_AUTHENTICATION ||
                errorCode == WebViewClient.ERROR_TIMEOUT)) {
                pageLoadFailed = true;
            }
            super.onReceivedError(view, request, error);
        }

    }

    /**
     * Records the outcome a partner survey reported through the page it navigated to. The URL path
     * selects the response type and the alert text, and the query is stored as extras. The
     * response is saved, the survey is marked Complete, and an alert and an analytics event
     * follow.
     */
    public void submitPartnerResponse(String urlString)
    {
        String path = Uri.parse(urlString).getPath();
        String query = Uri.parse(urlString).getQuery();
        APLogger.INSTANCE.d("submitPartnerresp: " + path, getTag2());

        // Signed out, nothing is saved: authentication starts and the URL is kept so
        // onActivityResult can replay this call.
        if (!isSignedIn()) {
            startAuthentication();
            awaitingResult = true;
            awaitingPartnerUrl = urlString;
        } else {
            try {
                UserResponseDb prevUserResponse = userResponse;

                // Copy arguments are positional, so their order must match the copy signature.
                // This sets the survey id, install key, the current time as response time, the
                // query as extras and sync status "N", and keeps the old response type until the
                // switch replaces it.
                userResponse = prevUserResponse.copy(userResponse.getId(), survey.getUuid().toString(), installKeyInteractor.invoke(), userResponse.getResponseLatitude(), userResponse
                    .getResponseLongitude(), userResponse.getLocationAccuracy(), new Date(), userResponse.getResponseStartTime(), userResponse.getResponseAnswers(), userResponse
                    .getResponseType(), query, "N");

                // Called after the copy so the latest known location overwrites the carried-over
                // fields.
                setLocationFields();
                String title = getString(2131952208);
                String text = getString(2131952214);
                // Paths match exactly and with case. For example, "/declined.html" gives DECLINED,
                // and any path not listed gives UNKNOWN with a generic message.
                switch (path) {
                    case "/complete.html":
                        // success
                        userResponse = userResponse.updateResponseType("F");
                        // Only a completed survey is marked synced; every other outcome keeps "N"
                        // from the copy above.
                        userResponse = userResponse.updateSyncStatus("Y");
                        title = getString(2131952208);
                        text = getString(2131952214);
                        performHapticFeedback();
                        break;
                    case "/earlyscreenout.html":
                        // screened out
                        userResponse = userResponse.updateResponseType("EARLY_SCREENOUT");
                        title = getString(2131952213);
                        text = getString(2131952205);
                        break;
                    case "/declined.html":
                        // declined
                        userResponse = userResponse.updateResponseType("DECLINED");
                        title = getString(2131952210);
                        text = getString(2131952197);
                        break;
                    case "/surveyclosed.html":
                        // survey closed
                        userResponse = userResponse.updateResponseType("SURVEY_CLOSED");
                        title = getString(2131952213);
                        text = getString(2131952205);
                        break;
                    case "/quotafull.html":
                        // quota full
                        userResponse = userResponse.updateResponseType("QUOTA_FULL");
                        title = getString(2131952213);
                        text = getString(2131952205);
                        break;
                    case "/qualityterminate.html":
                        // terminate, the query names the reason
                        title = getString(2131952213);
                        text = getString(2131952205);
                        // The whole query must equal one of these strings.
                        // "reason=VPN_TERMINATE_NC" gives VPN_TERMINATE_NC, but the same reason
                        // with another parameter added falls to QUALITY_TERMINATE with the generic
                        // text.
                        switch (query != null ? query : "") {
                            case "reason=GEOIP_TERMINATE_NC":
                                userResponse = userResponse.updateResponseType("GEOIP_TERMINATE_NC");
                                text = getString(2131952200);
                                break;
                            case "reason=IP_TERMINATE_NC":
                                userResponse = userResponse.updateResponseType("IP_TERMINATE_NC");
                                text = getString(2131952201);
                                break;
                            case "reason=DUPLICATE_TERMINATE_NC":
                                userResponse = userResponse.updateResponseType("DUPLICATE_TERMINATE_NC");
                                text = getString(2131952199);
                                break;
                            case "reason=DNQ_TERMINATE_NC":
                                userResponse = userResponse.updateResponseType("DNQ_TERMINATE_NC");
                                text = getString(2131952198);
                                break;
                            case "reason=VPN_TERMINATE_NC":
                                userResponse = userResponse.updateResponseType("VPN_TERMINATE_NC");
                                text = getString(2131952207);
                                break;
                            default:
                                userResponse = userResponse.updateResponseType("QUALITY_TERMINATE");
                                break;
                        }
                        break;
                    case "/profilingterminate.html":
                        // terminate
                        userResponse = userResponse.updateResponseType("PROFILING_TERMINATE");
                        title = getString(2131952213);
                        text = getString(2131952205);
                        break;
                    case "/nosurveys.html":
                        // no surveys
                        userResponse = userResponse.updateResponseType("NO_SURVEYS");
                        title = getString(2131952213);
                        text = getString(2131952203);
                        break;
                    case "/lostinterest.html":
                        // lost interest
                        userResponse = userResponse.updateResponseType("LOST_INTEREST");
                        title = getString(2131952211);
                        text = getString(2131952202);
                        break;
                    case "/surveybroken.html":
                        // survey broke
                        userResponse = userResponse.updateResponseType("SURVEY_BROKEN");
                        title = getString(2131952209);
                        text = getString(2131952196);
                        break;
                    // Remind-later is stored with the same type as a decline but shows its own
                    // message.
                    case "/remindlater.html":
                        userResponse = userResponse.updateResponseType("DECLINED");
                        title = getString(2131952212);
                        text = getString(2131952204);
                        break;
                    default:
                        userResponse = userResponse.updateResponseType("UNKNOWN");
                        title = getString(2131952213);
                        text = getString(2131952206);
                        break;
                }
                // The survey is marked Complete for every outcome, not only for a completed one.
                userResponseDao.createOrUpdate(userResponse);
                survey = survey.updateStatus("Complete");
                surveyDao.update(survey);
                // Every outcome except a completed "F" response is also passed to the view model's
                // saveResponse.
                if (userResponse.getResponseType() != null && !userResponse.getResponseType().equalsIgnoreCase("F")) {
                    APLogger.INSTANCE.d("Saving response from #submitPartnerResponse(), created response=" + userResponse, getTag2());
                    ((DisplayQuestionAnswersViewModel) viewModel.getValue()).saveResponse(this);
                }
                showAlert(this, title, text);
                surveyFinished = true;
                APEventLogger.INSTANCE.log(new AnalyticsEvent.SurveyResponseEvent(survey, userResponse));
            } catch (Exception ex) {
                APLogger.INSTANCE.e("submitPartnerResp: " + ex.getMessage(), ex, getTag2());
            }
        }
    }

    /**
     * Stores the answer to the current native question and then either shows the next question or
     * finishes the survey. A signed-out user is sent to authentication first, and onActivityResult
     * calls this again.
     */
    public void submitResponse()
    {
        if (!isSignedIn()) {
            startAuthentication();
            awaitingResult = true;
        } else {
            // No current question means onCreate could not show one, so only an alert is shown.
            if (currentQuestion == null) {
                showAlert(this, getString(2131951794), getString(2131951793));
            } else {
                boolean fieldHasResponse = false;
                Integer nextQuestionNumber = 0;
                findViewById(R.id.vclDetails);

                final UserResponseDb prevUserResponse = userResponse;
                // Marks the in-progress response with type "T", the current time and sync status
                // "N" before the answers are built.
                userResponse = prevUserResponse.copy(userResponse.getId(), survey.getUuid().toString(), installKeyInteractor.invoke(), userResponse.getResponseLatitude(), userResponse
                    .getResponseLongitude(), userResponse.getLocationAccuracy(), new Date(), userResponse.getResponseStartTime(), userResponse.getResponseAnswers(), "T", userResponse
                    .getResponseExtras(), "N");

                final List<ResponseAnswerDb> userAnswers;

                if (currentQuestion.getQuestionType() != null && (currentQuestion.getQuestionType().equals(LegacySurveyQuestionMediaType.OE001.toString()) || currentQuestion.getQuestionType()
                    .equals(LegacySurveyQuestionMediaType.OE002.toString()))) {
                    // Open-ended questions need at least one answer choice; the first one supplies
                    // the answer id and the next question id.
                    final LegacySurveyQuestionAnswerChoiceDb answer = (LegacySurveyQuestionAnswerChoiceDb) currentQuestion.getAnswerChoices().iterator().next();

                    final Long answerId = answer.getAnswerChoiceId();
                    answerId.longValue();
                    nextQuestionNumber = answer.getNextQuestionId();

                    final ResponseAnswerDb userAnswer = new ResponseAnswerDb(null, null, userResponse, answerId, answerEditText.getText().toString());
                    // Empty text does not count as a response, which matters below when the next
                    // question id is 0.
                    if (userAnswer.getResponseText() != null && !userAnswer.getResponseText().equals("")) {
                        fieldHasResponse = true;
                    }
                    userAnswers = new ArrayList<>();
                    userAnswers.add(userAnswer);
                    ((DisplayQuestionAnswersViewModel) viewModel.getValue()).setUserResponse(survey, currentQuestion, nextQuestionNumber, userAnswers, null);
                } else if (currentQuestion.getQuestionType() != null && currentQuestion.getQuestionType().equals(LegacySurveyQuestionMediaType.DP001.toString())) {
                    final LegacySurveyQuestionAnswerChoiceDb answer = (LegacySurveyQuestionAnswerChoiceDb) currentQuestion.getAnswerChoices().iterator().next();

                    final Long answerId = answer.getAnswerChoiceId();
                    answerId.longValue();
                    nextQuestionNumber = answer.getNextQuestionId();

                    // The year picker always has a value, so a DP001 answer always counts as a
                    // response.
                    final ResponseAnswerDb userAnswer = new ResponseAnswerDb(null, null, userResponse, answerId, String.valueOf(yearPicker.getValue()));
                    if (userAnswer.getResponseText() != null && !userAnswer.getResponseText().equals("")) {
                        fieldHasResponse = true;
                    }
                    userAnswers = new ArrayList<>();
                    userAnswers.add(userAnswer);
                    ((DisplayQuestionAnswersViewModel) viewModel.getValue()).setUserResponse(survey, currentQuestion, nextQuestionNumber, userAnswers, null);
                } else {
                    userAnswers = new ArrayList<>();

                    // Each selected choice adds an answer with its id parsed as a long, and later
                    // selections with a non-zero next id override earlier ones. For example,
                    // selections true, false, true with next ids 5, 0 and 7 lead to question 7.
                    for (int i = 0; i < answerAdapter.selections.length; i++) {
                        if (answerAdapter.selections[i]) {
                            LegacySurveyQuestionAnswerChoice answer = (LegacySurveyQuestionAnswerChoice) answerAdapter.answers.get(i);

                            if (answer.getNextQuestionId() != 0) {
                                nextQuestionNumber = answer.getNextQuestionId();
                            }

                            final ResponseAnswerDb userAnswer = new ResponseAnswerDb(null, null, userResponse, Long.parseLong(answer.getAnswerId()), null);
                            userAnswers.add(userAnswer);
                            fieldHasResponse = true;
                        } else if (currentQuestion.getQuestionType() != null && currentQuestion.getQuestionType().equals(LegacySurveyQuestionMediaType.MA001.toString())) {
                            // For MA001 the last choice supplies the next question even when it is not selected
                            if (i == (answerAdapter.selections.length - 1)) {
                                LegacySurveyQuestionAnswerChoice answer = (LegacySurveyQuestionAnswerChoice) answerAdapter.answers.get(i);
                                if (answer.getNextQuestionId() != 0) {
                                    nextQuestionNumber = answer.getNextQuestionId();
                                }
                            }
                        }
                    }
                    ((DisplayQuestionAnswersViewModel) viewModel.getValue()).setUserResponse(survey, currentQuestion, nextQuestionNumber, userAnswers, null);
                }

                // Shows each question whose internal id matches, so with duplicate ids the last
                // match stays on screen. If no id matches, the screen does not change.
                if (nextQuestionNumber != 0) {
                    for (final LegacySurveyQuestionDb question : survey.getQuestions()) {
                        if (question.getInternalId() == nextQuestionNumber.intValue()) {
                            currentQuestion = question;
                            showQuestion(question);
                        }
                    }
                } else if (fieldHasResponse || currentQuestion.getQuestionType() != null && (currentQuestion.getQuestionType().equals(LegacySurveyQuestionMediaType.MA001.toString()) || currentQuestion
                    .getQuestionType().equals(LegacySurveyQuestionMediaType.OE001.toString()))) {
                    //No more questions to show
                    try {
                        final UserResponseDb previousUserResponse = userResponse;
                        // Same positional copy, changing only the response type to "F" for a
                        // finished survey.
                        userResponse = previousUserResponse.copy(userResponse.getId(), userResponse.getSurveyId(), userResponse.getInstallKey(), userResponse
                            .getResponseLatitude(), userResponse.getResponseLongitude(), userResponse.getLocationAccuracy(), userResponse.getResponseTime(), userResponse
                            .getResponseStartTime(), userResponse.getResponseAnswers(), "F", userResponse.getResponseExtras(), userResponse.getSyncStatus());

                        survey = survey.updateStatus("Complete");
                        surveyDao.update(survey);
                        final String userResponseSurveyId = userResponse.getSurveyId();
                        // If the finished survey matches the id saved under the initial-survey
                        // preference, that key is removed. The default "INITIAL" only matches a
                        // survey id of that text.
                        if (userResponseSurveyId != null && userResponseSurveyId
                            .equalsIgnoreCase(prefs.getString("REQU_INITIAL_SURVEY_ID", "INITIAL"))) {
                            prefs.edit().remove("REQU_INITIAL_SURVEY_ID").apply();
                        }

                        ((DisplayQuestionAnswersViewModel) viewModel.getValue()).setUserResponse(survey, currentQuestion, nextQuestionNumber, Collections.emptyList(), this);
                        performHapticFeedback();

                        showAlert(this, getString(2131952208), getString(2131952214));
                        surveyFinished = true;
                        APEventLogger.INSTANCE.log(new AnalyticsEvent.SurveyResponseEvent(survey, userResponse));
                    } catch (Exception ex) {
                        APLogger.INSTANCE.e("submitResponse: " + ex.getMessage(), ex, getTag2());
                    }
                }
            }
        }
    }

    /**
     * Set only for web surveys; for native surveys they stay null, which the web helpers check.
     */
    private WebView webView;
    private ConstraintLayout webViewContainer;
    private TextView statusTextView;
    private Button backButton;
    private ProgressBar progressView;
    /**
     * Set by onReceivedError for main-frame network errors and read when the page finishes
     * loading.
     */
    private boolean pageLoadFailed = false;

    /**
     * Reads surveyType, which onCreate fills in from the intent before it calls super.onCreate.
     */
    @Override
    protected int getLayoutResId()
    {
        if (surveyType != null && surveyType.equals("WebView")) {
            return 2131558446;
        } else {
            return 2131558437;
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration)
    {
        // Override configurations are ignored on API 25 and below
        if (Build.VERSION.SDK_INT <= 25) {
            return;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Any activity result replays a deferred submission, whatever the request or result code. The
     * flags are cleared first so a replay that is deferred again can set them anew.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (awaitingResult) {
            awaitingResult = false;
            if (awaitingPartnerUrl != null) {
                final String partnerUrl = awaitingPartnerUrl;
                awaitingPartnerUrl = null;
                submitPartnerResponse(partnerUrl);
            } else {
                submitResponse();
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // Web surveys ask why the user is leaving instead of closing; native surveys close
        // normally.
        if (survey != null) {
            if (survey.getSurveyType() != null && survey.getSurveyType().equals("WebView")) {
                showExitDialog(this);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view)
    {
        if (view != null) {
            // Retry and back are ignored while a page is loading.
            switch (view.getId()) {
                case R.id.webViewRetryButton:
                    if (!isLoading()) {
                        reloadWebView();
                    }
                    break;
                case R.id.webViewBackButton:
                    if (!isLoading()) {
                        goBackWebView();
                    }
                    break;
            }
        }
    }

    /**
     * Loading is inferred from the loading indicator's visibility, which the page callbacks
     * toggle.
     */
    private boolean isLoading()
    {
        return progressView != null && progressView.getVisibility() == View.VISIBLE;
    }

    private void onNextClicked(View view) {
        submitResponse();
    }

    /**
     * Order matters here: the extras are read before super.onCreate because getLayoutResId needs
     * surveyType, and the survey must be loaded before either branch runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final Intent intent = getIntent();
        // Sets the flags on the intent the activity already holds, which does not change how this
        // instance was launched.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        surveyUuid = intent.getStringExtra("com.seldafen.requ.S_UUID");
        surveyType = intent.getStringExtra("com.seldafen.requ.SURVEY_TYPE");
        super.onCreate(savedInstanceState);

        final View nextButton = findViewById(R.id.next);
        if (nextButton != null) {
            nextButton.setOnClickListener(this::onNextClicked);
        }
        RequFlows.INSTANCE
            .observeDisplayQuestionAnswers(this, (DisplayQuestionAnswersViewModel) viewModel.getValue(), this::onSurveyAction);

        // Runs before any submission, so the response start time and a location request are in
        // place.
        setupLocation();

        APLogger.INSTANCE.i("Displaying survey: " + surveyUuid, true, getTag2());
        try {
            final APDatabaseHelper dbHelper = APDatabaseHelper.Companion.create(this);
            final ConnectionSource connectionSource = dbHelper.getConnectionSource();
            surveyDao = DaoManager.createDao(connectionSource, LegacySurveyDb.class);
            responseAnswerDao = DaoManager.createDao(connectionSource, ResponseAnswerDb.class);
            userResponseDao = DaoManager.createDao(connectionSource, UserResponseDb.class);
            if (surveyUuid != null) {
                try {
                    // UUID.fromString throws IllegalArgumentException on a malformed extra, which
                    // is caught so survey stays null.
                    survey = (LegacySurveyDb) surveyDao.queryForId(UUID.fromString(surveyUuid));
                } catch (IllegalArgumentException ex) {
                    APLogger.INSTANCE.e("GeoTriggered: " + ex.getMessage(), ex, getTag2());
                }
            }
        } catch (SQLException ex) {
            APLogger.INSTANCE.e("GeoTriggered: " + ex.getMessage(), ex, getTag2());
        }
        NotificationHelper.cancelAllNotifications(this);
        APLogger.INSTANCE.d("onCreate(), survey=" + survey, getTag2());

        // A missing survey goes home, is reported to the crash reporter with the requested id and
        // type, and the views are never set up.
        if (survey == null) {
            showPermissionSettingsOrHome(this);
            FirebaseCrashlytics.getInstance().recordException(new SurveyNullException("Survey was null! Requested: " + surveyUuid + ", type: " + surveyType));
            return;
        } else {
            // The start date is stamped only the first time the survey is opened.
            if (survey.getStartDate() == null) {
                survey = survey.updateStartDate(new Date());
                try {
                    surveyDao.update(survey);
                } catch (SQLException ex) {
                    APLogger.INSTANCE.e("SurveyStart: " + ex.getMessage(), ex, getTag2());
                }
            }

            APEventLogger.INSTANCE.log(new AnalyticsEvent.SurveyAttemptEvent(survey));
        }

        if (survey.getSurveyType() != null && survey.getSurveyType().equals("WebView")) {
            // Web surveys are marked Complete as soon as they are opened, before any partner
            // result arrives.
            updateSurveyStatus("Complete");

            // Surveys from this source, matched without case, open in a custom tab and the
            // activity finishes.
            if (survey.getSource() != null && survey.getSource().equalsIgnoreCase("POLLFISH")) {
                new CustomTabLauncher(this).launch(
                    survey.getSurveyUrl(),
                    throwable -> logChromeTabError(throwable)
                );
                finish();
                return;
            }

            webView = findViewById(R.id.webview);
            webViewContainer = findViewById(R.id.webViewContainer);
            statusTextView = findViewById(R.id.edit_text);
            Button retryButton = findViewById(R.id.webViewRetryButton);
            if (retryButton != null) {
                retryButton.setOnClickListener(this);
            }
            backButton = findViewById(R.id.webViewBackButton);
            if (backButton != null) {
                backButton.setOnClickListener(this);
            }
            progressView = findViewById(R.id.webViewLoadingIndicator);

            // Both clients must be installed before loadUrl so the first navigation and any
            // permission request are handled.
            webView.setWebChromeClient(new DisplayQuestionAnswersWebChromeClient());

            webView.setWebViewClient(new DisplayQuestionAnswersWebViewClient());

            // JavaScript, DOM storage, autoplay without a gesture and mixed content in
            // compatibility mode let the partner page run in the WebView.
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setMediaPlaybackRequiresUserGesture(false);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            settings.setDomStorageEnabled(true);

            webView.loadUrl(survey.getSurveyUrl());
        } else {
            try {
                // The first question comes from the collection's iteration order. Any failure
                // here, such as an empty question list, marks the survey Expired and goes home.
                currentQuestion = (LegacySurveyQuestionDb) survey.getQuestions().iterator().next();
                showQuestion(currentQuestion);
            } catch (Exception ex) {
                //Set the survey as expired
                survey = survey.updateStatus("Expired");
                try {
                    surveyDao.update(survey);
                } catch (SQLException ex2) {
                    APLogger.INSTANCE.d("SurveyCorrupt: " + ex.getLocalizedMessage(), getTag2());
                }
                APLogger.INSTANCE.e("Could not show standard survey, cause=" + ex.getMessage(), ex, getTag2());
                showPermissionSettingsOrHome(this);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        // The refresh and back menu appears only for web surveys.
        if (surveyType != null && surveyType.equals("WebView")) {
            getMenuInflater().inflate(2131689473, menu);
        }
        return true;
    }

    /**
     * Cancel listener for alerts from showAlert: leaving a finished-survey alert by back or
     * outside tap also goes home.
     */
    @Override
    public void onCancel(DialogInterface dialog)
    {
        showPermissionSettingsOrHome(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // With a WebView present, the back key goes to onBackPressed so the exit dialog appears.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(final Intent intent)
    {
        super.onNewIntent(intent);
        // Later getIntent calls return the newest intent, but the survey extras are not read again
        // here.
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        final int itemId = item.getItemId();

        // The toolbar up button behaves like back, so web surveys get the exit dialog.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.action_refresh) {
            //Refreshes the webview
            if (surveyType != null && surveyType.equals("WebView")) {
                if (webView != null) {
                    reloadWebView();
                }
            }
            return true;
        } else if (itemId == R.id.action_back) {
            goBackWebView();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * Turns a page's capture request into Android runtime permissions: granted at once when
     * already held, otherwise through a rationale dialog or the system prompt.
     */
    private void handlePermissionRequest(PermissionRequest request) {
        if (request == null) {
            return;
        }
        final String[] resources = request.getResources();
        // The flags are reset for each request so an earlier request's resources do not carry
        // over.
        cameraRequested = false;
        microphoneRequested = false;
        
        if (resources != null) {
            for (String resource : resources) {
                if (resource != null) {
                    if (resource.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                        cameraRequested = true;
                    } else if (resource.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                        microphoneRequested = true;
                    }
                }
            }
        }
        
        // Check if we have pending permissions to grant
        if (cameraRequested || microphoneRequested) {
            // Kept before branching so the rationale dialog and the launcher result can grant or
            // deny it later.
            pendingPermissionRequest = request;
            
            // Check current permission status
            boolean cameraGranted = !cameraRequested || 
                                   ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) 
                                       == PackageManager.PERMISSION_GRANTED;
            boolean micGranted = !microphoneRequested || 
                                 ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) 
                                     == PackageManager.PERMISSION_GRANTED;
            
            if (cameraGranted && micGranted) {
                // Permissions already granted, approve the request
                request.grant(resources);
            } else {
                // Check if we should show rationale
                boolean shouldShowRationale = (cameraRequested && shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) ||
                                           (microphoneRequested && shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO));
                
                if (shouldShowRationale) {
                    showPermissionRationaleDialog();
                } else {
                    // Request permissions
                    permissionLauncher.launch(getPermissions());
                }
            }
        } else {
            // Requests for other resource types are not handled here and leave nothing pending.
            pendingPermissionRequest = null;
        }
    }
    
    /**
     * Shows the error panel after a failed load and switches the back button and status text
     * depending on whether the WebView has history. It returns early when the button already has
     * the wanted visibility, so the status text changes only when the button does.
     */
    private void updateBackButton()
    {
        if (webViewContainer != null && webViewContainer.getVisibility() != View.VISIBLE) {
            webViewContainer.setVisibility(View.VISIBLE);
        }
        
        if (statusTextView == null || backButton == null) {
            return;
        }
        
        boolean canGoBack = false;
        // Only web surveys can go back. For example, a failure on the first page shows no back
        // button and the no-history text.
        if (surveyType != null && surveyType.equals("WebView") && webView != null) {
            canGoBack = webView.canGoBack();
        }
        
        if (canGoBack) {
            if (backButton.getVisibility() == View.VISIBLE) {
                return;
            }
            backButton.setVisibility(View.VISIBLE);
        } else {
            if (backButton.getVisibility() == View.GONE) {
                return;
            }
            backButton.setVisibility(View.GONE);
        }
        
        String statusText = canGoBack ? getString(2131952284) : getString(2131952283);
        statusTextView.setText(statusText);
    }

    private void performHapticFeedback()
    {
        final View containerView = findViewById(R.id.requCoordinatorLayout);
        if (containerView != null) {
            // 0 is HapticFeedbackConstants.LONG_PRESS, played on the root layout when a survey
            // finishes.
            containerView.performHapticFeedback(0);
        }
    }

    private void reloadWebView()
    {
        if (webView != null) {
            try {
                webView.reload();
            } catch (Exception ex) {
                APLogger.INSTANCE.d("reloadWebView: " + ex.getMessage(), getTag2());
            }
        }
    }

    /**
     * Does nothing for native surveys or when the WebView has no history.
     */
    private void goBackWebView()
    {
        if (surveyType == null || !surveyType.equals("WebView") || webView == null) {
            return;
        }
        if (webView.canGoBack()) {
            try {
                webView.goBack();
            } catch (Exception ex) {
                APLogger.INSTANCE.d("goBackWebView: " + ex.getMessage(), getTag2());
            }
        }
    }

    /**
     * Failure callback for the custom tab that onCreate opens; it only logs.
     */
    private Unit logChromeTabError(Throwable throwable)
    {
        APLogger.INSTANCE.d("SurveyNotComplete: Unable to launch chrometab", getTag2());
        return Unit.INSTANCE;
    }

    @Override
    public String getTag2()
    {
        return "DisplayQuestionAnswersActivity";
    }

    /**
     * Prepares location for the response. When permission is missing, it asks for it but still
     * creates the client and asks for the last location. The start time is stamped on userResponse
     * through a positional copy.
     */
    private void setupLocation()
    {
        locationManager = new LocationManager2(this);

        if (!locationManager.hasPermission) {
            requestLocationPermission(this, getTag2());
        }

        locationManager.createFusedClient();
        locationManager.getLastLocation();

        userResponse = userResponse.copy(userResponse.getId(), userResponse.getSurveyId(), userResponse.getInstallKey(), userResponse.getResponseLatitude(), userResponse.getResponseLongitude(), userResponse
            .getLocationAccuracy(), userResponse.getResponseTime(), new Date(), userResponse.getResponseAnswers(), userResponse.getResponseType(), userResponse.getResponseExtras(), userResponse.getSyncStatus());
    }

    /**
     * When the system says a rationale should be shown, this only logs and asks for nothing;
     * otherwise it asks for fine location with request code 1.
     */
    public static void requestLocationPermission(Activity activity, String tag)
    {
        // Request the missing location permissions
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            APLogger.INSTANCE.d("should show permission", tag);
        } else {
            ActivityCompat.requestPermissions(
                activity,
                new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION
                },
                1
            );
        }
    }
}
