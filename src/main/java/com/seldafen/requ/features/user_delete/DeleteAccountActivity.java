/*
 * Asks the user to confirm account deletion by typing back a random four-digit code shown on
 * screen. onCreate subscribes onDeleteAccountAction to the view model, displays the code and
 * watches the input, switching the delete button to the accent color while the text matches.
 * Pressing delete with the exact code shows progress and calls deleteAccount; a ShowError event
 * hides progress and shows a failure snackbar. Back and the toolbar home button both lead to the
 * home screen's profile tab.
 */
package com.seldafen.requ.features.user_delete;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.seldafen.base.app.APLogger;
import com.seldafen.requ.R;
import com.seldafen.requ.RequFlows;
import com.seldafen.requ.app.APApp;
import com.seldafen.requ.features.home.HomeActivity;

import app.gift.TextChangeWatcher;
import app.navigation.Destination;

import java.util.Random;

import kotlin.Lazy;
import kotlin.Unit;

public class DeleteAccountActivity extends DeleteAccountComponentActivity {

    private final Lazy<DeleteAccountViewModel> viewModel = RequFlows.INSTANCE.deleteAccountViewModel(this);
    private ProgressBar progressBar;
    /**
     * Regenerated in every onCreate, so a recreated activity shows and expects a new code.
     */
    private String confirmationCode;

    SharedPreferences sharedPreferences;

    // Called when the called view model requests action from this activity
    private Unit onDeleteAccountAction(DeleteAccountEvent action) {
        APLogger.INSTANCE.d("onDeleteAccountAction(), action=" + action, getTag2());
        if (action instanceof DeleteAccountEvent.ShowError) {
            progressBar.setVisibility(View.GONE);
            showSnackbar(getString(R.string.delete_account_failed));
        }
        return Unit.INSTANCE;
    }

    private void showSnackbar(String text) {
        final View parentLayout = (ViewGroup) findViewById(R.id.deleteAccountConstraintLayout);
        Snackbar.make(parentLayout, text, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Starts the screen with a plain intent and no extras; the new activity creates its own code.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DeleteAccountActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public String getTag2() {
        return "DeleteAccountActivity";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delete_account;
    }

    public void deleteButtonClicked(View view) {
        EditText codeText = (EditText) findViewById(R.id.deleteAccountCodeEdittext);
        // Exact string match, so spaces in the input make it fail; the code never starts with
        // zero.
        if(codeText.getText().toString().equals(this.confirmationCode)) {
            this.progressBar.setVisibility(View.VISIBLE);
            // Once the field is cleared, a second tap compares empty text and reports an incorrect
            // code instead of resending the request.
            codeText.getText().clear();
            ((DeleteAccountViewModel) this.viewModel.getValue()).deleteAccount();
        } else {
            progressBar.setVisibility(View.GONE);
            showSnackbar(getString(R.string.delete_account_incorrect_code));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        APLogger.INSTANCE.d("onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode, getTag2());
    }

    @Override
    public void onBackPressed() {
        // Goes to the profile tab of HomeActivity with a fade instead of the default back
        // behavior.
        HomeActivity.Companion.start(this, Destination.TabDestination.TabProfile);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequFlows.INSTANCE.observeDeleteAccount(this, (DeleteAccountViewModel) viewModel.getValue(), this::onDeleteAccountAction);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = APApp.Companion.getPreferences(this);

        Random rand = new Random();

        // Four-digit code the user has to type to confirm the deletion
        int n = rand.nextInt(8999) + 1000;
        // nextInt(8999) yields 0 to 8998, so the code lies between 1000 and 9998; for example, 0
        // gives "1000".
        this.confirmationCode = Integer.toString(n);

        TextView codeTextView = (TextView) findViewById(R.id.deleteAccountCodeTextview);
        codeTextView.setText(this.confirmationCode);

        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        Button deleteButton = (Button) findViewById(R.id.deleteAccountButton);
        // Starts in the primary color; the watcher below switches it to the accent color only
        // while the typed text equals the code.
        deleteButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        TextView codeText = (EditText) findViewById(R.id.deleteAccountCodeEdittext);
        codeText.addTextChangedListener(new TextChangeWatcher(codeText) {
            @Override
            public void onTextUpdated(TextView view, String new_text) {
                if(new_text.equals(confirmationCode)) {
                    // A matching entry clears any error set on the field.
                    view.setError(null);
                    deleteButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    deleteButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        // The toolbar's up arrow behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
