/*
 * Confirms and completes deletion of the user's account. onCreate makes a random four-digit code
 * and shows it, and a text listener turns the delete button from gray to the primary colour only
 * while the typed text matches that code. deleteButtonClicked checks the same code and, on a
 * match, starts a DeleteAccountTask for the current user with this activity passed along.
 * handleDeletionResponse takes a DeletionResponse and, on status "deleted", wipes the preferences,
 * scheduled syncs and database tables before moving to WelcomeActivity.
 */
package com.seldafen.requ;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.seldafen.requ.db.RequDBHelper;
import com.seldafen.web.googmsg.deviceApi.model.DeletionResponse;

import java.util.Random;

public class DeleteAccountActivity extends BaseActivity {

    /**
     * The code is generated in each onCreate and not kept in the saved instance state, so a
     * recreated activity shows and expects a new code.
     */
    private String confirmCode;
    private ProgressBar progressBar;
    SharedPreferences sharedPrefs;

    private void showSnackbar(String message) {
        Snackbar.a0(
                (ViewGroup) findViewById(R.id.coordinator_layout),
                message,
                -1)
                .Q();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_delete_account;
    }

    /**
     * Handles the response of an account deletion request.
     */
    public void handleDeletionResponse(DeletionResponse deleteResponse) {
        Log.d("DeleteAccountActivity", "Handle Deletion Response");
        // Hide the progress indicator
        progressBar.setVisibility(View.GONE);
        // A null response shows the failure snackbar. A non-null response whose status is not
        // "deleted" (case ignored) only hides the progress bar.
        if (deleteResponse != null) {
            if (deleteResponse.getStatus() != null && deleteResponse.getStatus().equalsIgnoreCase("deleted")) {
                try {
                    // Clear all shared preferences for the application
                    SharedPreferences prefs = getSharedPreferences("REQU_PREFS",
                            Context.MODE_PRIVATE);
                    // apply writes the cleared preferences in the background instead of blocking
                    // the UI thread.
                    prefs.edit().clear().apply();
                    // Cancel all sync jobs
                    SyncService.cancelAllSyncs(getApplicationContext());
                    // Clear all tables through the DBHelper
                    RequDBHelper dbHelper = OpenHelperManager.getHelper(this, RequDBHelper.class);
                    // OpenHelperManager counts getHelper calls, so releaseHelper sits in finally
                    // to keep the count balanced even when clearTables throws.
                    try {
                        dbHelper.clearTables(dbHelper.getWritableDatabase(), dbHelper.getConnectionSource());
                    } finally {
                        OpenHelperManager.releaseHelper();
                    }
                    // Now send user to the WelcomeActivity screen
                    final Intent intent = new Intent(this, WelcomeActivity.class);
                    intent.putExtra("REASON_CODE", "DELETE_COMPLETE");

                    // WelcomeActivity starts only inside the completion callback, after the
                    // returned task finishes. It starts whether or not that task succeeded, and
                    // finish removes this screen from the back stack.
                    com.firebase.ui.auth.c_2.j().o(this).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                Log.d("DeleteAccountActivity", "Firebase user signed out");
                            }

                            startActivity(intent);
                            finish();
                        }
                    });
                } catch (Exception ex) {
                    // A failure in any cleanup step is only logged: the user stays on this screen
                    // with the progress bar hidden, and WelcomeActivity is not started.
                    Log.d("DeleteAccountActivity", String.valueOf(ex.getMessage()));
                }

            }
        } else {
            showSnackbar(getString(R.string.account_delete_failed));
        }
    }

    public void deleteButtonClicked(View view) {
        EditText confirmCodeText = (EditText)findViewById(R.id.deleteConfirmCodeText);
        String codeValue = confirmCodeText.getText().toString();
        // The input must match the code exactly, case included. Only the button colour reflects a
        // match, so a click with a wrong or empty code reaches the else branch.
        if (codeValue.equals(confirmCode)) {
            // Show progress indicator while processing
            progressBar.setVisibility(View.VISIBLE);
            // Once the field is cleared, a later click compares an empty string and fails until
            // the code is typed again.
            confirmCodeText.getText().clear();
            (new DeleteAccountTask(getCurrentUser(), this)).execute();
        } else {
            progressBar.setVisibility(View.GONE);
            showSnackbar(getString(R.string.confirmation_code_incorrect));
        }
    }

    /**
     * Logs the result of an activity started from this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("DeleteAccountActivity", "onActivityResult: requestCode="+requestCode+", resultCode="+resultCode);
    }

    /**
     * This method creates the activity and initializes the UI and all variables.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        D((Toolbar) findViewById(R.id.toolbar));
        w().s(true);

        sharedPrefs = getSharedPreferences("REQU_PREFS",
                Context.MODE_PRIVATE);

        Random random = new Random();
        // nextInt(8999) yields 0 to 8998, so the code runs from 1000 to 9998 and always has four
        // digits; for example, 0 gives "1000".
        int randomNumber = random.nextInt(8999) +  1000;
        confirmCode = Integer.toString(randomNumber);

        // Show the confirmation code in the TextView
        TextView confirmCodeTxt = findViewById(R.id.deleteCodeTextView);
        confirmCodeTxt.setText(confirmCode);
        // Grab the progress bar from the layout
        progressBar = (ProgressBar)findViewById(R.id.progressBar);

        final Button deleteButton = (Button) findViewById(R.id.deleteButton);
        deleteButton.setBackgroundColor(getResources().getColor(R.color.gray));

        EditText confirmCodeText = (EditText)findViewById(R.id.deleteConfirmCodeText);
        confirmCodeText.addTextChangedListener(new TextChangeListener(confirmCodeText) {
            @Override
            public void onTextChanged(TextView target, String text) {
                // The whole current text is compared on every change, so the button turns gray
                // again as soon as the text stops matching.
                if (!text.equals(confirmCode)) {
                    deleteButton.setBackgroundColor(getResources().getColor(R.color.gray));
                } else {
                    target.setError(null);
                    deleteButton.setBackgroundColor(getResources().getColor(R.color.colorPrimaryMid));
                }
            }
        });

    }

}
