/*
 * Terms and sign-in screen. onCreate picks the reason text from the REASON_CODE extra: account
 * deletion shows a toast and opens the uninstall page, reauthentication names the stored email,
 * and without the extra a sign-in prompt appears on later runs. Accepting the checked terms logs
 * consent, then either starts FirebaseUI Google sign-in with request code 96 or, when a user
 * already exists, opens the security check. A successful sign-in stores the email, logs a login
 * event, schedules a device sync and saves Google as the login method before moving on.
 */
package com.seldafen.requ;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.seldafen.base.account.login.LoginMethod;
import com.seldafen.base.account.login.SaveLoginMethodInteractor;
import com.seldafen.base.analytics.APEventLogger;
import com.seldafen.base.app.APLogger;
import com.seldafen.base.config.device.SyncDeviceWorker;
import com.seldafen.requ.app.APApp;

import java.util.List;

import kotlin.Unit;

import app.gift.ListUtils;

import app.AnalyticsEvent;

import browser.CustomTabLauncher;

public class WelcomeActivity extends WelcomeBaseActivity {

    /**
     * Set by the injection base during onCreate and only read in onActivityResult. It is
     * package-visible so the injector can assign it.
     */
    SaveLoginMethodInteractor saveLoginMethodInteractor;

    @Override
    public String getTag2() {
        return "WelcomeActivity";
    }

    /**
     * Finishes the calling activity, so pressing back from here does not return to it.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WelcomeActivity.class));
        activity.finish();
    }

    /**
     * Finishing this screen keeps back navigation from the security check from landing on the
     * terms again.
     */
    protected void openSecurityCheck() {
        startActivity(new Intent(this, SecurityCheckActivity.class));
        finish();
    }

    /**
     * Whether the checkbox is ticked is enforced only here; with the box unticked, the user gets a
     * toast and nothing else happens.
     */
    public void onAcceptClicked(View view) {
        CheckBox termsAccept = findViewById(R.id.checkbox_terms_accept);
        if (termsAccept.isChecked()) {
            // User agreed to the terms/eula
            try {
                // A failure to log the consent event is caught and logged, so sign-in still goes
                // ahead.
                APEventLogger.INSTANCE.log(AnalyticsEvent.TermsConsentEvent.INSTANCE);
            } catch (Exception e) {
                APLogger.INSTANCE.e("Unable to mark terms as agreed", e, getTag2());
            }

            FirebaseAuth auth = FirebaseAuth.getInstance();
            FirebaseUser currentUser = auth.getCurrentUser();
            if (currentUser == null) {

                List<AuthUI.IdpConfig> idpConfigs = ListUtils.listOf(
                        new AuthUI.IdpConfig.GoogleBuilder().build()
                );

                APLogger.INSTANCE.d("Starting AuthUI signing", getTag2());
                startActivityForResult(
                        AuthUI.getInstance().createSignInIntentBuilder()
                                .setIsSmartLockEnabled(false)
                                .setAvailableProviders(idpConfigs)
                                .setTosAndPrivacyPolicyUrls(
                                        "https://surveys.example/docs/userterms.html",
                                        "https://surveys.example/docs/privacy.html")
                                .build(),
                        96);
            } else {
                openSecurityCheck();
            }
        } else {
            // User did not check to terms/eula.
            Toast.makeText(this, R.string.requpoll_terms_required, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Other request codes are ignored. Unlike the account base class, a failed or cancelled
     * sign-in leaves the user on this screen rather than navigating anywhere.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 96) {
            IdpResponse response = IdpResponse.fromResultIntent(data);

            if (resultCode == RESULT_OK) {
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                // An OK result with no current user does nothing, so the screen stays as it is.
                if (currentUser != null) {
                    APLogger.INSTANCE.d(currentUser.getEmail(), getTag2());
                    APApp.Companion.getPreferences(this)
                            .edit()
                            .putString("REQU_ACCOUNT_EMAIL", currentUser.getEmail())
                            .apply();

                    APEventLogger.INSTANCE.log(new AnalyticsEvent.LoginEvent(currentUser));

                    // The flag is true here, the same as on a build change and unlike the false
                    // used by scheduleDeviceSync in the account base.
                    SyncDeviceWorker.Companion.schedule(this, true);
                    saveLoginMethodInteractor.invoke(currentUser.getEmail(), LoginMethod.Google);
                    openSecurityCheck();
                }
            } else {
                Toast.makeText(this, R.string.requpoll_security_checklogin_rejected, Toast.LENGTH_SHORT).show();

                // Sign in failed
                if (response == null) {
                    // didn't get response, the user cancelled the sign-in flow
                    APLogger.INSTANCE.d("User cancelled sign-in flow", getTag2());
                } else if (response.getError() != null) {
                    APLogger.INSTANCE.w(response.getError().getLocalizedMessage(), null, getTag2());
                }

            }
        }
    }

    /**
     * Only recolours the accept button; the button stays clickable either way.
     */
    public void onCheckboxClicked(View view) {
        CheckBox termsCheckbox = (CheckBox) view;
        Button acceptButton = findViewById(R.id.button_terms_accept);

        if (termsCheckbox.isChecked()) {
            acceptButton.setTextColor(ContextCompat.getColor(this, R.color.material_card_parallel_answer_button_selected_background));
        } else {
            acceptButton.setTextColor(ContextCompat.getColor(this, R.color.colorAccentLight));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        TextView tv = findViewById(R.id.txtTermsOfService);
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tt = findViewById(R.id.textViewReason);
        TextView tv2 = findViewById(R.id.textReason);

        if (getIntent().hasExtra("REASON_CODE")) {
            if (getIntent().getStringExtra("REASON_CODE").equalsIgnoreCase("DELETE_COMPLETE")) {
                Toast.makeText(this, R.string.requu_account_deleted, Toast.LENGTH_LONG).show();

                CustomTabLauncher launcher = new CustomTabLauncher(this);
                // If the custom tab cannot open, the failure is only logged and the user stays on
                // this screen.
                launcher.launch(getString(R.string.uninstall_url), t -> {
                    onUninstallFailed(t);
                    return Unit.INSTANCE;
                });

            } else if (getIntent().getStringExtra("REASON_CODE").equalsIgnoreCase("REAUTHENTICATE")) {
                // With a null default, a missing stored email leaves both reason texts unchanged.
                String email = APApp.Companion.getPreferences(this).getString("REQU_ACCOUNT_EMAIL", null);
                if (email != null) {
                    tv2.setText(R.string.requpoll_security_checklogin_rejected);
                    tt.setText(String.format(getString(R.string.requu_account_reauthenticate), email));
                }
            }
        } else if (!APApp.Companion.getPreferences(this).getBoolean("REQU_FIRST_RUN", true)) {
            tt.setText(R.string.requu_account_signin_prompt);
        }
    }

    /**
     * Returns Unit because it is called from the Kotlin callback lambda passed to the launcher.
     */
    private Unit onUninstallFailed(Throwable throwable) {
        APLogger.INSTANCE.d("Could not open uninstall", getTag2());
        return Unit.INSTANCE;
    }
}
