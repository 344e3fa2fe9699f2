/*
 * Screen where a user enters a referral code. Continue reads the text field, shows the spinner and
 * passes the code to EnterCodeViewModel; results come back through RequFlows.observeEnterCode into
 * onAction, and only a ReferralSuccess result reaches showReferralResult, which hides the spinner,
 * updates the views and shows an alert. onCreate also hosts a ReferralFragment with the intent
 * extras plus any stored campaign value. Back and the toolbar home button both open Home on the
 * profile tab.
 */
package com.seldafen.requ.features.enter_code;

import entercode.ReferralFragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.navigation.Destination;

import com.seldafen.base.app.APLogger;
import com.seldafen.base.user.referral.CreatedUserReferral;
import com.seldafen.requ.R;
import com.seldafen.requ.RequFlows;
import com.seldafen.requ.app.APApp;
import com.seldafen.requ.features.home.HomeActivity;

import kotlin.Lazy;
import kotlin.Unit;

public class EnterCodeActivity extends EnterCodeBaseActivity {

    /**
     * Resolved on first getValue, which onCreate triggers when it starts observing, so the view
     * model exists before any click.
     */
    private final Lazy<EnterCodeViewModel> viewModel = RequFlows.INSTANCE.enterCodeViewModel(this);

    @Override
    public String getTag2() {
        return "EnterCodeActivity";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enter_code;
    }

    /**
     * Assumes the layout has txtReferralInput; the raw text, possibly empty, goes to the view
     * model with no trimming or validation here.
     */
    public void continueClicked(View view) {
        EditText editText = (EditText) findViewById(R.id.txtReferralInput);
        setLoading(true);
        String userInput = editText.getText().toString();
        ((EnterCodeViewModel) this.viewModel.getValue()).onContinueClick(userInput);
    }

    /**
     * super is not called, so back never simply finishes this screen; it starts Home on the
     * profile tab with a fade instead.
     */
    @Override
    public void onBackPressed() {
        HomeActivity.Companion.start(this, Destination.TabDestination.TabProfile);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void showReferralResult(CreatedUserReferral referral) {
        setLoading(false);
        String alertMessage = "";
        Button button = (Button) findViewById(R.id.enterBtnContinue);
        EditText editText = (EditText) findViewById(R.id.txtReferralInput);
        TextView txtStatus = (TextView) findViewById(R.id.txtStatus);
        // Status is matched by its enum name, ignoring case. SUCCESS disables Continue, shows the
        // returned code in a locked field and sets the status text; FAILED with error code
        // REFERRAL_ALREADY_EXISTS gets the existing-referral message and any other FAILED the
        // generic failure; any other status returns with the spinner hidden but no alert.
        if (referral.getStatus().name().equalsIgnoreCase("SUCCESS")) {
            alertMessage = getString(R.string.referral_success);
            if (button != null) {
                button.setEnabled(false);
            }
            if (editText != null) {
                editText.setText(referral.getReferralCode());
                editText.setEnabled(false);
            }
            if (txtStatus != null) {
                txtStatus.setText(R.string.referral_success);
            }
        } else if (referral.getStatus().name().equalsIgnoreCase("FAILED")) {
            if ("REFERRAL_ALREADY_EXISTS".equalsIgnoreCase(referral.getErrorCode())) {
                alertMessage = getString(R.string.referral_existing_found);
            } else {
                alertMessage = getString(R.string.referral_failed);
            }
        } else {
            return;
        }
        EnterCodeActivity.this.showAlert(EnterCodeActivity.this, null, alertMessage);
    }

    private static void dismissDialog(DialogInterface dialog1, int which) {
        dialog1.dismiss();
    }

    private Unit onAction(ReferralResult action) {
        APLogger.INSTANCE.d("onEnterCodeAction(), action=" + action,
                getTag2());
        // Other ReferralResult types are only logged here.
        if (action instanceof ReferralResult.ReferralSuccess) {
            showReferralResult(((ReferralResult.ReferralSuccess) action).getReferral());
        }
        return Unit.INSTANCE;
    }

    /**
     * The dialog is built regardless but only shown while the activity is not finishing, so a
     * result arriving after the user leaves shows nothing.
     */
    private void showAlert(Activity ctx, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.AppTheme_AlertDialogStyle);
        builder.setTitle(title).setMessage(message).setNeutralButton(R.string.btn_ok, (dialog, which) -> {
            dismissDialog(dialog, which);
        });
        if (!ctx.isFinishing()) {
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    private void setLoading(boolean on) {
        // Any failure, such as a missing progressbar view causing a NullPointerException, is
        // logged and ignored so a loading change never crashes the screen.
        try {
            ProgressBar progressBar = findViewById(R.id.progressbar);
            if (on) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            APLogger.INSTANCE.d("Unable to change progress bar state", getTag2());
        }
    }

    public static void start(final Activity activity) {
        Intent intent = new Intent(activity, EnterCodeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so injection from the base class has already happened.
        RequFlows.INSTANCE.observeEnterCode(this, (EnterCodeViewModel) this.viewModel.getValue(), (action) -> onAction(action));

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // prefs is an inherited field; it is filled here only if it is still null.
        if (prefs == null) {
            prefs = APApp.Companion.getPreferences(this);
        }

        if (findViewById(R.id.fragment_container) != null) {
            // On recreation the fragment manager restores ReferralFragment itself, so adding
            // another would stack a duplicate.
            if (savedInstanceState != null) {
                return;
            }
            Bundle extras = getIntent().getExtras();
            // A fresh Bundle is used when the intent has no extras, so the campaign can still be
            // attached.
            if (extras == null) {
                extras = new Bundle();
            }

            String campaign = prefs.getString("REQU_USER_REF_VALUE", null);
            if (campaign != null) {
                extras.putString("campaign", campaign);
            }

            ReferralFragment referralFragment = new ReferralFragment();
            referralFragment.setArguments(extras);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, referralFragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // The toolbar up arrow routes through onBackPressed, so it also lands on Home's profile
        // tab.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
