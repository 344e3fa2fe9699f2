/*
 * Gates entry to the home screen behind a security check and phone verification. Each resume
 * either starts sign-in or asks RequFlows for the security status. The status leads to one of
 * three places: home, a country picker, or phone-code entry that resumes a pending number. Button
 * handlers send the number and then the code through RequFlows, and both callbacks go to
 * handleVerificationResult. That method goes home on VERIFIED, shows code entry on PENDING, and
 * shows an error dialog otherwise. The steps share state through the countryCode and phoneNumber
 * fields and three preference keys, with REQU_PHONE_VERIFY_IP holding the pending number between
 * steps and across launches.
 */
package com.seldafen.requ;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.hbb20.CountryCodePicker;
import com.seldafen.base.account.logout.LogoutType;
import com.seldafen.base.account.phone.verify.VerifyPhoneNumberInteractor;
import com.seldafen.base.account.phone.verify.VerifyPhoneNumberResult;
import com.seldafen.base.account.phone.verify.code.VerifyPhoneNumberCodeInteractor;
import com.seldafen.base.account.security.GetSecurityStatusInteractor;
import com.seldafen.base.account.security.SecurityStatus;
import com.seldafen.base.app.APLogger;
import com.seldafen.requ.app.APApp;
import com.seldafen.requ.features.home.HomeActivity;

import kotlin.Unit;

import app.gift.PhoneNumberFragment;
import app.gift.CountryPickerFragment;
import app.gift.BlankFragment;
import app.navigation.Destination;

public class SecurityCheckActivity extends SecurityCheckBaseActivity {
  GetSecurityStatusInteractor securityStatusInteractor;
  VerifyPhoneNumberInteractor verifyPhoneNumberInteractor;
  VerifyPhoneNumberCodeInteractor verifyPhoneNumberCodeInteractor;
  /**
   * May be set before onCreate. onCreate loads the app preferences only while this is still null,
   * and every handler below dereferences it.
   */
  SharedPreferences sharedPreferences;

  /**
   * Country taken from the last security status. When it is set, verifyPhoneClicked accepts only a
   * picker country that matches it.
   */
  private String countryCode;
  /**
   * Full number from the number step. The code step reuses it, or reloads the stored pending
   * number when it is null.
   */
  private String phoneNumber;

  /**
   * When signed in, fetches the status asynchronously and passes it to handleSecurityStatus.
   * Otherwise it shows the retry button, hides progress, and keeps whatever startAuthentication
   * returns in currentUser.
   */
  private void refreshSecurityCheck() {
    if (this.isSignedIn()) {
      SecurityCheckActivity activity = this;
      RequFlows.INSTANCE.checkSecurityStatus(this, (securityStatus) -> activity.onSecurityStatusResult((SecurityStatus) securityStatus));
    } else {
      this.setLoadingState(true);
      this.currentUser = this.startAuthentication();
    }
  }

  /**
   * A non-null status records REQU_SEC_CHECK and either routes into phone verification or goes
   * home. A null status means the call failed: the flag is removed and the retry button is shown.
   * If the user or token is also missing, the user is signed out of FirebaseAuth and sent to the
   * logout screen with reason REAUTHENTICATE.
   */
  private void handleSecurityStatus(SecurityStatus securityStatus) {
    if (securityStatus != null) {
      sharedPreferences.edit().putBoolean("REQU_SEC_CHECK", true).apply();
      if (securityStatus.isPhoneVerificationRequired()) {
        sharedPreferences.edit().putBoolean("REQU_PHONE_VERIFY_REQ", true).apply();
        APLogger.INSTANCE.d("Phone verification required", this.getTag());
        FragmentTransaction ft;
        Fragment fragment;
        Bundle arg;
        // A stored pending number means a code was already requested, so the flow resumes at code
        // entry instead of asking for the country again.
        if (sharedPreferences.getString("REQU_PHONE_VERIFY_IP", null) != null) {
          ft = this.getSupportFragmentManager().beginTransaction();
          fragment = new PhoneNumberFragment();
          arg = new Bundle();
          arg.putString("phoneNumber", sharedPreferences.getString("REQU_PHONE_VERIFY_IP", ""));
          fragment.setArguments(arg);
          // The status arrives in a callback, possibly after state was saved. A plain commit would
          // throw then, so state loss is allowed.
          ft.replace(2131362055, fragment).commitAllowingStateLoss();
        } else {
          ft = this.getSupportFragmentManager().beginTransaction();
          fragment = new CountryPickerFragment();
          arg = new Bundle();
          securityStatus.getCountryCode();
          // Kept for the country check in verifyPhoneClicked and also passed to the picker as
          // panelKey.
          String panelKey = this.countryCode = securityStatus.getCountryCode();
          arg.putString("panelKey", panelKey);
          fragment.setArguments(arg);
          ft.replace(2131362055, fragment).commitAllowingStateLoss();
        }
      } else {
        sharedPreferences.edit().putBoolean("REQU_PHONE_VERIFY_REQ", false).apply();
        APLogger.INSTANCE.d("Phone verification was not required", this.getTag());
        this.navigateToHome();
      }
    } else {
      sharedPreferences.edit().remove("REQU_SEC_CHECK").apply();
      this.setLoadingState(true);
      APLogger.INSTANCE.d("Security check call failed", this.getTag());
      if (this.currentUser == null || this.firebaseToken == null) {
        FirebaseAuth.getInstance().signOut();
        Intent intent = this.getAppNavigator().intentFor(this, LogoutType.Regular);
        intent.putExtra("REASON_CODE", "REAUTHENTICATE");
        this.startActivity(intent);
        this.finish();
      }
    }

  }

  /**
   * Adapts handleSecurityStatus to the Unit-returning callback RequFlows expects.
   */
  private Unit onSecurityStatusResult(SecurityStatus result) {
    this.handleSecurityStatus(result);
    return Unit.INSTANCE;
  }

  /**
   * Shows progress and hides the retry button before checking again.
   */
  public void onRetryClicked(View view) {
    this.setLoadingState(false);
    this.refreshSecurityCheck();
  }

  public void signOutClicked(View view) {
    final SecurityCheckActivity activity = this;
    AuthUI.getInstance().signOut(this).addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {
        activity.onSignOutResult(task);
      }
    });
  }

  /**
   * The logout screen opens whether or not sign-out succeeded; success only adds a log line.
   */
  private void onSignOutResult(Task<Void> task) {
    if (task.isSuccessful()) {
      APLogger.INSTANCE.d("Firebase user signed out", this.getTag());
    }

    this.startActivity(this.getAppNavigator().intentFor(this, LogoutType.Regular));
    this.finish();
  }

  public void verifyPhoneClicked(View view) {
    CountryCodePicker ccp = (CountryCodePicker) this.findViewById(2131362014);
    EditText phone = this.findViewById(2131362413);
    // Nothing happens unless the picker holds a valid full number.
    if (ccp.isValidFullNumber()) {
      // Compared ignoring case. For example, status "us" with picker "US" passes, while picker
      // "GB" shows the error dialog and sends nothing.
      if (this.countryCode != null && !this.countryCode.equalsIgnoreCase(ccp.getSelectedCountryNameCode())) {
        this.showErrorDialog(this, this.getString(2131952158), this.getString(2131952156));
      } else {
        this.phoneNumber = ccp.getFullNumberWithPlus();
        this.setProgressVisible(true);
        SecurityCheckActivity activity = this;
        RequFlows.INSTANCE.verifyPhoneNumber(this, this.phoneNumber,
            (verifyPhoneNumberResult) -> activity.onVerifyPhoneResult((VerifyPhoneNumberResult) verifyPhoneNumberResult));
      }
    }
  }

  private Unit onVerifyPhoneResult(VerifyPhoneNumberResult result) {
    this.handleVerificationResult(result);
    return Unit.INSTANCE;
  }

  /**
   * Sends the code text as typed, without checks. If both the field and the stored pending number
   * are null, a null number is sent.
   */
  public void verifyPhoneCodeClicked(View view) {
    EditText phoneCodeView = this.findViewById(2131362047);
    this.setProgressVisible(true);
    if (this.phoneNumber == null) {
      this.phoneNumber = sharedPreferences.getString("REQU_PHONE_VERIFY_IP", null);
    }

    SecurityCheckActivity activity = this;
    RequFlows.INSTANCE.verifyPhoneNumberCode(this, this.phoneNumber,
        phoneCodeView.getText().toString(),
        (verifyPhoneNumberResult) -> activity.onVerifyPhoneCodeResult((VerifyPhoneNumberResult) verifyPhoneNumberResult));
  }

  private Unit onVerifyPhoneCodeResult(VerifyPhoneNumberResult result) {
    this.handleVerificationResult(result);
    return Unit.INSTANCE;
  }

  /**
   * The first string becomes the dialog title and the second the body; either may be null. The
   * dialog is not shown while the activity is finishing.
   */
  private void showErrorDialog(Activity activity, String message, String title) {
    AlertDialog.Builder builder = (new AlertDialog.Builder(activity, 2132017450))
        .setTitle(message)
        .setMessage(title)
        .setNeutralButton(2131951672, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        });
    if (!activity.isFinishing()) {
      Dialog dialog = builder.create();
      dialog.show();
    }

  }

  /**
   * Failures such as a missing bar in the current layout are logged rather than thrown.
   */
  private void setProgressVisible(boolean visible) {
    try {
      ProgressBar progressBar = this.findViewById(2131362432);
      if (visible) {
        progressBar.setVisibility(View.VISIBLE);
      } else {
        progressBar.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      APLogger.INSTANCE.d("Unable to change progress bar state", this.getTag());
    }

  }

  /**
   * true means idle: progress and status text are hidden and the retry button is shown. false is
   * the reverse.
   */
  private void setLoadingState(boolean visible) {
    try {
      ProgressBar progressBar = this.findViewById(2131362432);
      TextView loadingStatus = this.findViewById(2131362433);
      Button button = this.findViewById(2131361997);
      if (visible) {
        progressBar.setVisibility(View.GONE);
        loadingStatus.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
      } else {
        progressBar.setVisibility(View.VISIBLE);
        loadingStatus.setVisibility(View.VISIBLE);
        button.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      APLogger.INSTANCE.d("Unable to change progress bar and button state", this.getTag());
    }

  }

  /**
   * Status values are compared ignoring case. VERIFIED clears the required flag and the pending
   * number with a synchronous commit before going home. PENDING stores the returned number and
   * shows code entry. Any other status clears the pending number, shows the description or a
   * fallback text, and reveals the retry button. A null result clears the pending number and shows
   * a generic error.
   */
  protected void handleVerificationResult(VerifyPhoneNumberResult result) {
    this.setProgressVisible(false);
    if (result != null) {
      APLogger.INSTANCE.d(String.format("Phone Verification Status: %s Description: %s",
          result.getVerificationStatus(), result.getStatusDescription()),
          this.getTag());
      String phone = result.getPhoneNumber();
      if ("VERIFIED".equalsIgnoreCase(result.getVerificationStatus().getValue())) {
        sharedPreferences.edit()
            .putBoolean("REQU_PHONE_VERIFY_REQ", false)
            .remove("REQU_PHONE_VERIFY_IP").commit();
        this.navigateToHome();
        return;
      }

      if ("PENDING".equalsIgnoreCase(result.getVerificationStatus().getValue())) {
        Fragment fragment = new PhoneNumberFragment();
        Bundle bundle = new Bundle();
        // With no returned number, the fragment gets empty arguments and any earlier stored number
        // is left in place.
        if (phone != null) {
          sharedPreferences.edit()
              .putString("REQU_PHONE_VERIFY_IP", phone).apply();
          bundle.putString("phoneNumber", phone);
        }

        fragment.setArguments(bundle);
        // Added to the back stack above the current step; the back key here still closes the
        // activity (see onBackPressed).
        this.getSupportFragmentManager().beginTransaction().replace(2131362055, fragment).addToBackStack(null).commitAllowingStateLoss();
      } else {
        sharedPreferences.edit().remove("REQU_PHONE_VERIFY_IP").apply();
        this.showErrorDialog(this, null,
            result.getStatusDescription() == null ? this.getString(2131952158) :
                result.getStatusDescription());
        Button retryBtn = this.findViewById(2131362503);
        if (retryBtn != null) {
          retryBtn.setVisibility(View.VISIBLE);
        }
      }
    } else {
      sharedPreferences.edit().remove("REQU_PHONE_VERIFY_IP").apply();
      this.showErrorDialog(this, this.getString(2131952158), null);
    }

  }

  protected void navigateToHome() {
    HomeActivity.Companion.start(this, Destination.TabDestination.TabSurveys);
  }

  @Override
  public String getTag() {
    return "SecurityCheckActivity";
  }

  @Override
  protected int getLayoutResId() {
    return 2131558442;
  }

  /**
   * Back always closes the activity and skips the fragment back stack.
   */
  @Override
  public void onBackPressed() {
    this.finish();
  }

  /**
   * The pending number is removed first, so the following status check leads to the country picker
   * rather than code entry. refreshSecurityCheck runs before and after the placeholder fragment is
   * swapped in.
   */
  public void onCancelRequestClicked(View v) {
    sharedPreferences.edit().remove("REQU_PHONE_VERIFY_IP").apply();
    this.refreshSecurityCheck();
    FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
    Fragment fragment = (Fragment) (new BlankFragment());
    ft.replace(2131362055, fragment).commit();
    this.refreshSecurityCheck();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setSupportActionBar((Toolbar) this.findViewById(2131362599));
    ActionBar actionBar = this.getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    if (sharedPreferences == null) {
      sharedPreferences = APApp.Companion.getPreferences(this);
    }

    if (this.findViewById(2131362055) != null) {
      if (savedInstanceState != null) {
        return;
      }

      // Placeholder until the security status picks a real step. It receives the launching
      // intent's extras, and like the other screen it is skipped on recreation.
      Fragment fragment = (Fragment) (new BlankFragment());
      fragment.setArguments(this.getIntent().getExtras());
      this.getSupportFragmentManager().beginTransaction().add(2131362055, fragment).commit();
    }

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // This item id is handled exactly like back.
    if (item.getItemId() == 16908332) {
      this.onBackPressed();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onResume() {
    // The check re-runs on every resume, so the routing reflects the latest status and stored
    // preferences.
    super.onResume();
    this.refreshSecurityCheck();
  }
}
