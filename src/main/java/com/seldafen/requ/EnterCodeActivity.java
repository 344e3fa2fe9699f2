/*
 * Lets the user enter a referral code and register it with the backend. continueClicked packs the
 * install key and the typed code into a ReferralCreationRequest and runs ReferralTask.
 * ReferralTask calls createUserReferral on a background thread and hands the result to
 * handleReferralResponse on the UI thread. A successful code is saved under REQU_USER_REF_VALUE in
 * the inherited prefs, and onCreate passes that saved value to CampaignFragment as the "campaign"
 * argument on later visits.
 */
package com.seldafen.requ;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.seldafen.web.googmsg.deviceApi.DeviceApi;
import com.seldafen.web.googmsg.deviceApi.model.ReferralCreationRequest;
import com.seldafen.web.googmsg.deviceApi.model.ReferralCreationResponse;

public class EnterCodeActivity extends BaseActivity {

    /**
     * Runs the network call off the UI thread. As a non-static inner class it keeps a reference to
     * the activity, so onPostExecute can update its views.
     */
    private class ReferralTask extends AsyncTask<String, Void, ReferralCreationResponse> {

        private ReferralCreationRequest request;
        DeviceApiProvider apiFactory;
        private com.google.firebase.auth.y user;

        ReferralTask(ReferralCreationRequest request, com.google.firebase.auth.y user) {
            this.user=user;
            this.request = request;
            // apiFactory has no initializer and is always null at this point, so each task builds
            // its own DeviceApiProvider.
            if (apiFactory == null) {
                apiFactory = new DeviceApiProvider();
            }
        }
        @Override
        protected ReferralCreationResponse doInBackground(String... params) {
            DeviceApi deviceApi = apiFactory.createApi(user);
            // Starting from an empty response lets the catch mark it FAILED, so an exception from
            // the call reaches the UI as a failure result. createApi runs before the try, so an
            // exception it throws is not caught here.
            ReferralCreationResponse response = new ReferralCreationResponse();
            try {
                response = deviceApi.createUserReferral(request).execute();
            } catch (Exception ex) {
                response.setStatus("FAILED");
            }
            return response;
        }

        @Override
        protected void onPostExecute(ReferralCreationResponse result) {
            handleReferralResponse(result);
        }
    }

    private void handleReferralResponse(ReferralCreationResponse response) {
        showProgress(false);
        TextView explain = (TextView) findViewById(R.id.explainTextView);
        EditText campaign = (EditText) findViewById(R.id.referralCode);
        Button verify = (Button) findViewById(R.id.verifyButton);
        int message;
        // Comparing from the constant side keeps a null status from throwing. A status that is
        // neither SUCCESS nor FAILED only hides the progress bar.
        if ("SUCCESS".equalsIgnoreCase(response.getStatus())) {
            // The code saved, and shown in the locked field, is the one the server returned, not
            // the text the user typed.
            prefs.edit().putString("REQU_USER_REF_VALUE", response.getReferralCode()).apply();
            message = R.string.code_applied;
            // The null checks allow a layout without these views. Disabling the button and the
            // field stops a second submission.
            if (verify != null) {
                verify.setEnabled(false);
            }
            if (campaign != null) {
                campaign.setText(response.getReferralCode());
                campaign.setEnabled(false);
            }
            if (explain != null) {
                explain.setText(R.string.code_applied);
            }
            showDialog(this, null, getString(message));
        } else if ("FAILED".equalsIgnoreCase(response.getStatus())) {
            // REFERRAL_ALREADY_EXISTS gets its own message. Every other failure, including the
            // FAILED that ReferralTask sets on an exception, gets the generic message.
            if ("REFERRAL_ALREADY_EXISTS".equalsIgnoreCase(response.getErrorMsgCode())) {
                message = R.string.code_different_exists;
            } else {
                message = R.string.code_apply_fail;
            }
            showDialog(this, null, getString(message));
        }
    }
    private void showDialog(Activity activity, String title, String message) {
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity, R.style.DialogStyle_RequTheme);
        builder.s(title).
                f(message).
                i(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        // The result can arrive after the user has left the screen. Showing a dialog on a
        // finishing activity can fail with a window token error, so the dialog is skipped in that
        // case.
        if (!activity.isFinishing()) {
            androidx.appcompat.app.b_2 alert = builder.a();
            alert.show();
        }
    }
    private void showProgress(final boolean show) {
        // Any exception, such as one from a layout without progressBar, is logged and ignored, so
        // the caller's flow continues.
        try {
            ProgressBar pd = (ProgressBar) findViewById(R.id.progressBar);
            if (show) {
                pd.setVisibility(View.VISIBLE);
            } else {
                pd.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Log.d("EntCode", "Unable to change progress bar state");
        }
    }

    /**
     * @return R.layout.activity_enter_code
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_enter_code;
    }
    /**
     * This code needs to pick up the value of the text view, then pass it to the Task
     * @param view source of the click trigger
     */
    public void continueClicked(View view) {
        EditText referralCode = (EditText) findViewById(R.id.referralCode);
        showProgress(true);
        ReferralCreationRequest creationRequest = new ReferralCreationRequest();
        creationRequest.setInstallKey(getInstallKey());
        creationRequest.setCampaign(referralCode.getText().toString());
        // When either getter returns null, no request is sent and the failure dialog shows at
        // once.
        if ((creationRequest.getCampaign() != null) && (creationRequest.getInstallKey() != null)) {
            // Create the ReferralTask
            (new ReferralTask(creationRequest, getCurrentUser())).execute();
        } else {
            showProgress(false);
            showDialog(this, null, getString(R.string.code_apply_fail));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        D((Toolbar) findViewById(R.id.toolbar));
        w().s(true);

        if (prefs == null) {
            prefs = getSharedPreferences("REQU_PREFS",
                    Context.MODE_PRIVATE);
        }
        // Check that the activity is using the layout version with the contentHolder container
        if (findViewById(R.id.contentHolder) != null) {
            // However if we're being restored from a previous state,
            // then we don't need to do anything
            if (savedInstanceState != null) {
                // On restore the fragment manager re-adds CampaignFragment by itself, so adding it
                // here would create a duplicate.
                return;
            }
            Bundle arguments = getIntent().getExtras();
            if (arguments == null) {
                arguments = new Bundle();
            }
            // A code saved by an earlier successful referral is added to any intent extras under
            // "campaign".
            String sci = prefs.getString("REQU_USER_REF_VALUE", null);
            if (sci != null) {
                arguments.putString("campaign", sci);
            }
            // Create the campaign fragment
            Fragment firstFragment = new CampaignFragment();
            // In case this activity was started with special instructions from an Intent,
            // pass the Intent's extras to the fragment as arguments
            firstFragment.setArguments(arguments);
            // Add the fragment to the 'contentHolder' container
            getSupportFragmentManager().m().b(R.id.contentHolder, firstFragment).i();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
