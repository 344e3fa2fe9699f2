/*
 * Base activity for account screens. In onCreate it loads shared preferences, handles a changed
 * build number, fetches a Firebase ID token for any signed-in user, inflates the subclass layout
 * and toolbar, and may schedule a device sync. Between onStart and onStop it listens to Firebase
 * auth state, which keeps currentUser and firebaseToken in step with sign-in and sign-out.
 * startAuthentication launches FirebaseUI Google sign-in with request code 96 when nobody is
 * signed in, and onActivityResult stores the resulting email. Bottom-navigation clicks pass
 * through onScreenSelected and goToScreen2 to either the home tabs or the balance screen.
 */
package com.seldafen.requ;

import app.compose.state.NavTab;
import app.gift.CollectionUtils;
import app.gift.LegacyBottomNavigation;
import app.navigation.Destination;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.seldafen.base.analytics.invite.InviteEvent;
import com.seldafen.base.app.APLogger;
import com.seldafen.base.config.device.SyncDeviceWorker;
import com.seldafen.base.config.feature_toggles.FeatureToggle;
import com.seldafen.requ.app.APApp;
import com.seldafen.requ.features.home.HomeActivity;
import com.seldafen.requ.features.user_balance.UserBalanceActivity;

import java.util.List;

import kotlin.Unit;

public abstract class BaseAccountActivity extends app.BaseActivity implements
        FirebaseAuth.AuthStateListener {

    /**
     * Static, so one value is shared by every instance of every subclass. onCreate,
     * startAuthentication and onActivityResult each overwrite it, and it is null while nobody is
     * signed in.
     */
    public static String currentEmail;
    /**
     * Set in onCreate. startAuthentication reloads it itself if it is still null when called.
     */
    public SharedPreferences prefs;
    /**
     * Filled in asynchronously by onFirebaseTokenTask, so it can still be null right after
     * onCreate. It is cleared on sign-out or when a token fetch fails.
     */
    protected String firebaseToken;
    FirebaseUser currentUser;
    protected Toolbar toolbar;

    /**
     * Posts to the main looper, so it can be called from any thread; even on the main thread the
     * toast appears on a later loop pass. A null context or null message is dropped without
     * showing anything.
     */
    public static void showToastOnMainThread(final Context context, final String message, final int toastLength) {
        if (context != null && message != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> showToast(context, message, toastLength));
        }
    }

    private static void showToast(final Context context, final String message, final int toastLength) {
        Toast.makeText(context, message, toastLength).show();
    }

    /**
     * A successful task with a null result leaves the previous token in place, while a failed task
     * clears it. The log records only that a token arrived, never its value.
     */
    private void onFirebaseTokenTask(Task<GetTokenResult> task) {
        if (task.isSuccessful()) {
            if (task.getResult() != null) {
                firebaseToken = task.getResult().getToken();
                APLogger.INSTANCE.d("FirebaseToken: received", getTag2());
            }
        } else {
            firebaseToken = null;
            APLogger.INSTANCE.d("FirebaseToken: " + task.getException().toString(), getTag2());
        }
    }

    /**
     * The arguments are swapped here because goToScreen2 takes the clicked tab first and the
     * current tab second.
     */
    private Unit onScreenSelected(NavTab currentTab, NavTab tab) {
        return goToScreen2(tab, currentTab);
    }

    private void refreshFirebaseToken(FirebaseUser firebaseUser) {
        // Passing false reuses a cached token unless it has expired. The listener is added without
        // an executor, so it runs later on the main thread, not inside this call.
        firebaseUser.getIdToken(false).addOnCompleteListener(task -> BaseAccountActivity.this.onFirebaseTokenTask(task));
    }

    /**
     * Reads FirebaseAuth directly rather than currentUser, so the answer is right even before the
     * auth listener has updated the field.
     */
    public boolean isSignedIn() {
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    protected abstract int getLayoutResId();

    /**
     * Stores the constant 3293 rather than the currentVersion argument, so the comparison in
     * onCreate matches on later launches. It then schedules a device sync with the flag true,
     * whereas scheduleDeviceSync passes false.
     */
    protected void onAppVersionChanged(int lastVersion, int currentVersion) {
        APLogger.INSTANCE.d("onAddUpdated: lastAppVersion: " + lastVersion + "; thisAppVersion: " + currentVersion, getTag2());
        prefs.edit().putInt("SELNETRA_LAST_BUILD_VERSION", 3293).apply();
        SyncDeviceWorker.Companion.schedule(getApplicationContext(), true);
    }

    protected void setupComposeNavigation(ComposeView composeView, NavTab tab) {
        // tab is the tab this screen shows and t is the tab that was clicked.
        LegacyBottomNavigation.setBottomNavigationContent(composeView, tab, t -> onScreenSelected(tab, t));
    }

    /**
     * Any exception is logged and swallowed, so callers in onCreate and onActivityResult carry on
     * even when scheduling fails.
     */
    private void scheduleDeviceSync() {
        try {
            APLogger.INSTANCE.d("SYNCDEVICE $2", getTag2());
            Context context = getApplicationContext();
            boolean b = false;
            SyncDeviceWorker.Companion.schedule(context, b);
        } catch (Exception e) {
            APLogger.INSTANCE.e("deviceApi: " + e.getMessage(), e, getTag2());
        }
    }

    /**
     * When nobody is signed in, it launches sign-in and returns the current field value, which may
     * be null or stale. The new user arrives later through onActivityResult with request code 96.
     * When a user exists, it refreshes the field and the static email and returns that user.
     */
    public FirebaseUser startAuthentication() {
        FirebaseUser startFirebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        APLogger.INSTANCE.d("Starting authentication with user: " + startFirebaseUser, getTag2());
        if (startFirebaseUser == null) {
            List<AuthUI.IdpConfig> idpConfigs = CollectionUtils.singletonList(
                    new AuthUI.IdpConfig.GoogleBuilder().build()
            );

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
            currentUser = FirebaseAuth.getInstance().getCurrentUser();
            currentEmail = currentUser.getEmail();
            if (prefs == null) {
                prefs = APApp.Companion.getPreferences(this);
            }
            // The stored email is compared ignoring case, with "NO_EMAIL" as the default.
            // Preferences are written only when the emails differ, so "A@x" against a stored "a@x"
            // causes no write.
            if (!currentEmail.equalsIgnoreCase(prefs.getString("REQU_ACCOUNT_EMAIL", "NO_EMAIL"))) {
                APApp.Companion.getPreferences(this)
                        .edit()
                        .putString("REQU_ACCOUNT_EMAIL", currentUser.getEmail())
                        .apply();
            }

        }
        return currentUser;
    }

    /**
     * Despite the parameter names, selected is the clicked tab and requested2 is the tab currently
     * shown, so clicking the current tab does nothing. Surveys, Invite and Profile, and Wallet
     * when WalletV2 is on, go through HomeActivity.start. Wallet with the toggle off starts
     * UserBalanceActivity instead, and any other tab returns before the transition override.
     */
    private Unit goToScreen2(NavTab selected, NavTab requested2) {
        APLogger.INSTANCE.d("goToScreen(), requested=" + selected + ", selected=" + requested2, getTag2());
        if (selected == requested2)
            return Unit.INSTANCE;

        // The three invite timers are reset before leaving, for every tab change that gets past
        // the same-tab check.
        InviteEvent.InviteFriendClicked.INSTANCE.resetTimer(null);
        InviteEvent.LinkCopied.INSTANCE.resetTimer(null);
        InviteEvent.ReadTerms.INSTANCE.resetTimer(null);

        Intent intent = null;
        switch (selected) {
            case Surveys:
                HomeActivity.Companion.start(this, Destination.TabDestination.TabSurveys);
                break;
            case Invite:
                HomeActivity.Companion.start(this, Destination.TabDestination.TabInvite);
                break;
            case Wallet:
                if (isFeatureToggleEnabledInteractor.invoke(FeatureToggle.Type.WalletV2)) {
                    HomeActivity.Companion.start(this, Destination.TabDestination.TabWallet);
                } else {
                    intent = new Intent(this, UserBalanceActivity.class);
                }
                break;
            case Profile:
                HomeActivity.Companion.start(this, Destination.TabDestination.TabProfile);
                break;
            default:
                return Unit.INSTANCE;
        }
        if (intent != null) {
            startActivity(intent);
        }

        // Zero enter and exit animations make the tab switch appear instant. This covers both the
        // HomeActivity path and the balance Intent.
        overridePendingTransition(0, 0);

        return Unit.INSTANCE;
    }

    public String getUserEmail() {
        return (currentUser != null) ? currentUser.getEmail() : null;
    }

    public void showGenericError() {
        Toast.makeText(this, R.string.account_show_generic_error, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 3485, only a cancelled result shows the sign-out toast and every other
        // result code is ignored.
        if (requestCode == 3485) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, R.string.requu_account_signout_done, Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 96) {
            IdpResponse response = IdpResponse.fromResultIntent(data);

            // On success with a user that has an email, the email is saved to preferences and the
            // static field, and a sync is scheduled. A user without an email gets none of this. On
            // failure, a toast is shown, a null response is logged as a user cancel (any other
            // error is logged as a warning), and the surveys tab is opened.
            if (resultCode == RESULT_OK) {
                currentUser = FirebaseAuth.getInstance().getCurrentUser();
                if (currentUser != null && currentUser.getEmail() != null) {
                    APLogger.INSTANCE.d("Auth: " + currentUser.getEmail(), getTag2());
                    APApp.Companion.getPreferences(this)
                            .edit()
                            .putString("REQU_ACCOUNT_EMAIL", currentUser.getEmail())
                            .apply();
                    currentEmail = currentUser.getEmail();

                    APLogger.INSTANCE.d("SYNCDEVICE $0.2", getTag2());
                    scheduleDeviceSync();
                }
            } else {
                // Sign in failed
                Toast.makeText(this, R.string.requpoll_security_checklogin_rejected, Toast.LENGTH_SHORT).show();
                if (response == null) {
                    // didn't get response, the user cancelled the sign-in flow
                    APLogger.INSTANCE.d("Auth: User cancelled sign-in flow", getTag2());
                } else if (response.getError() != null) {
                    APLogger.INSTANCE.w("Auth: " + response.getError().getLocalizedMessage(), null, getTag2());
                }
                HomeActivity.Companion.start(this, Destination.TabDestination.TabSurveys);

            }
        }
    }

    @Override
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        // This fires only between onStart and onStop, because that is when the listener is
        // registered. On sign-in it stores the user and fetches a token; on sign-out it clears
        // both fields.
        if (firebaseAuth.getCurrentUser() != null) {
            currentUser = firebaseAuth.getCurrentUser();
            APLogger.INSTANCE.d("FirebaseToken: Auth state changed", getTag2());
            refreshFirebaseToken(firebaseAuth.getCurrentUser());
        } else {
            firebaseToken = null;
            currentUser = null;
            APLogger.INSTANCE.d("FirebaseToken: Reset to null", getTag2());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = APApp.Companion.getPreferences(this);
        currentUser = FirebaseAuth.getInstance().getCurrentUser();

        // A fresh install has no stored value and reads 0. Since 0 differs from 3293,
        // onAppVersionChanged(0, 3293) runs once and stores 3293.
        int lastAppVersion = prefs.getInt("SELNETRA_LAST_BUILD_VERSION", 0);
        if (lastAppVersion != 3293) {
            onAppVersionChanged(lastAppVersion, 3293);
        }

        // Refresh Firebase token if none is cached yet
        if (currentUser != null && firebaseToken == null) {
            refreshFirebaseToken(currentUser);
        }

        // Overwrites the shared static with this activity's user email, or null when nobody is
        // signed in.
        currentEmail = getUserEmail();

        setContentView(getLayoutResId());

        // The toolbar is optional; layouts without R.id.toolbar get no action bar setup.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A missing key reads as "". A sync is scheduled only when there is no user-sync value but
        // an account email is stored, so a fresh install with no email skips it.
        if (prefs.getString("REQU_USER_SYNC", "").equals("") && !prefs.getString("REQU_ACCOUNT_EMAIL", "").equals("")) {
            scheduleDeviceSync();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the removal in onStop, so the listener is never registered twice while the
        // activity is started.
        FirebaseAuth.getInstance().addAuthStateListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FirebaseAuth.getInstance().removeAuthStateListener(this);
    }

}
