/*
 * Decodes the question from the intent, then either shows its question and answer text or, for a
 * help_case question, hides the form and waits for a case picked in LegacyRalreMexActivity. A
 * survey id from HelpSelectSurveyActivity and the shown case title and text live in fields that
 * onSaveInstanceState and onCreate carry across recreation. The send button hands the typed
 * details to the view model. Its events come back through onAction: on success a toast is shown
 * and the screen closes, and on an error a toast is shown and the screen stays open.
 */
package com.seldafen.requ.features.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.logging2.ErrorDisplayUtils;

import com.seldafen.base.Constants;
import com.seldafen.requ.BaseAccountActivity;
import com.seldafen.requ.R;
import com.seldafen.requ.RequFlows;

import kotlin.Lazy;
import kotlin.Unit;
import kotlinx.serialization.SerializersKt;

/**
 * One legacy help question (the HELP_QUESTION extra, LocalHelpQuestion JSON): its answer and a form
 * that opens a help case. A survey_list question asks for the survey the case is about; a
 * help_case question shows one of the user's cases, picked from LegacyRalreMexActivity.
 */
public class LegacyHelpActivitySub extends LegacyHelpActivitySubBase {

    /**
     * Request codes that let onActivityResult tell the case picker's result from the survey
     * picker's.
     */
    private static final int REQUEST_CASE = 1;
    private static final int REQUEST_SURVEY = 2;

    private final Lazy<LegacyHelpCreateCaseViewModel> viewModel = RequFlows.INSTANCE.legacyHelpCreateCaseViewModel(this);
    /**
     * Kept when the intent has no HELP_QUESTION extra, so later reads of question never meet null.
     */
    private LocalHelpQuestion question = new LocalHelpQuestion();
    private String surveyId;
    private String caseTitle;
    private String caseText;

    @Override
    public String getTag2() {
        return "LegacyHelpActivitySub";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_legacy_help_sub;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequFlows.INSTANCE.observeLegacyHelpCreateCase(this, viewModel.getValue(), (action) -> onAction(action));
        // Restored before the branch below, which redraws a picked case from caseTitle and
        // caseText instead of opening the picker again.
        if (savedInstanceState != null) {
            surveyId = savedInstanceState.getString("surveyId");
            caseTitle = savedInstanceState.getString("caseTitle");
            caseText = savedInstanceState.getString("caseText");
        }
        String json = getIntent().getStringExtra("HELP_QUESTION");
        if (json != null) {
            question = (LocalHelpQuestion) Constants.INSTANCE.getJson()
                    .decodeFromString(SerializersKt.serializer(LocalHelpQuestion.class), json);
        }
        findViewById(R.id.selectSurveyButton).setVisibility(isSurveyList() ? View.VISIBLE : View.GONE);
        findViewById(R.id.selectSurveyButton).setOnClickListener(v ->
                startActivityForResult(new Intent(this, HelpSelectSurveyActivity.class), REQUEST_SURVEY));
        findViewById(R.id.sendButton).setOnClickListener(v -> sendCase());
        // equalsIgnoreCase on the literal returns false for a null type, so such a question falls
        // through to the plain question and answer view.
        if ("help_case".equalsIgnoreCase(question.getQuestionType())) {
            findViewById(R.id.caseForm).setVisibility(View.GONE);
            // The picker opens only on first creation. After recreation the saved case is shown,
            // and a result still pending arrives through onActivityResult.
            if (savedInstanceState == null) {
                startActivityForResult(new Intent(this, LegacyRalreMexActivity.class), REQUEST_CASE);
            } else {
                show(caseTitle, caseText);
            }
        } else {
            show(question.getQuestionText(), question.getAnswerText());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("surveyId", surveyId);
        outState.putString("caseTitle", caseTitle);
        outState.putString("caseText", caseText);
    }

    private boolean isSurveyList() {
        return "survey_list".equalsIgnoreCase(question.getQuestionType());
    }

    private void show(String title, String text) {
        ((TextView) findViewById(R.id.questionTitle)).setText(title);
        ((TextView) findViewById(R.id.answerText)).setText(text);
    }

    // A survey_list case names its question and the picked survey; any other case is free text.
    private void sendCase() {
        String details = ((EditText) findViewById(R.id.issueDetails)).getText().toString();
        Long questionId = question.getQuestionId();
        // For a survey_list question with id 42 this is "42"; for any other type, or for a null
        // id, it is null.
        String caseQuestion = isSurveyList() && questionId != null ? questionId.toString() : null;
        // surveyId stays null when no survey was picked.
        viewModel.getValue().createHelpCase(details, caseQuestion, null, surveyId, getUserEmail());
    }

    private Unit onAction(HelpCaseEvent action) {
        if (action instanceof HelpCaseEvent.ShowHelpCase) {
            BaseAccountActivity.showToastOnMainThread(this, getString(R.string.help_case_created), Toast.LENGTH_LONG);
            // Only success closes the screen; after ShowError the typed details stay, so the case
            // can be sent again.
            finish();
        }
        if (action instanceof HelpCaseEvent.ShowError) {
            BaseAccountActivity.showToastOnMainThread(this, ErrorDisplayUtils.INSTANCE
                    .getMessage(this, ((HelpCaseEvent.ShowError) action).getAlertRes()).getText(), Toast.LENGTH_LONG);
        }
        // The observer passed in onCreate is a Kotlin function returning Unit, so Unit.INSTANCE is
        // returned.
        return Unit.INSTANCE;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty survey pick leaves the earlier surveyId unchanged.
        if (requestCode == REQUEST_SURVEY && resultCode == RESULT_OK && data != null) {
            surveyId = data.getStringExtra("surveyId");
        }
        if (requestCode == REQUEST_CASE) {
            String json = data != null ? data.getStringExtra("helpCaseJson") : null;
            // The form is hidden for a help_case question, so without a case there is nothing to
            // show: a cancelled pick or a missing JSON extra closes this screen too.
            if (resultCode != RESULT_OK || json == null) {
                finish();
                return;
            }
            LocalHelpCase helpCase = (LocalHelpCase) Constants.INSTANCE.getJson()
                    .decodeFromString(SerializersKt.serializer(LocalHelpCase.class), json);
            String response = helpCase.getResponseText();
            caseTitle = helpCase.getCaseTitle();
            // Case text "A" with response "B" becomes "A", a blank line, then "B"; with no
            // response it stays "A".
            caseText = helpCase.getCaseText() + (response != null ? "\n\n" + response : "");
            show(caseTitle, caseText);
        }
    }
}
