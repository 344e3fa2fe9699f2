/*
 * Runs a device security check and, when the returned status asks for it, a one-shot location
 * check before the user may continue. On create it subscribes to the view model's events, hides
 * the content and fetches the security status. The status decides whether to show the locate
 * button, verify at once without a location, or close. Pressing locate checks location settings,
 * then permission, then requests fused updates, and the first non-null fix goes to the view model.
 * Three busy flags drive the swipe-refresh spinner, and a pull-to-refresh cancels all work and
 * starts again from the status fetch.
 */
package com.seldafen.requ.features.verification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.seldafen.base.account.security.SecurityStatus;
import com.seldafen.base.app.APLogger;
import com.seldafen.requ.R;
import com.seldafen.requ.RequFlows;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * Activity to verify device security and location.
 */
public class VerificationActivity extends VerificationBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for the settings-resolution dialog; onActivityResult matches it and restarts
     * location updates only when the user accepted the change.
     */
    private static final int REQUEST_CHECK_SETTINGS_GPS = 10001;

    /**
     * The view model is resolved on the first getValue(), which onCreate makes before any other
     * use.
     */
    private final Lazy<VerificationViewModel> viewModel = RequFlows.INSTANCE.verificationViewModel(this);

    /**
     * Client, request and callback are built once in initLocation; the same callback instance is
     * passed to both request and remove so the client can match it.
     */
    private FusedLocationProviderClient locationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;

    /**
     * Parent view for every snackbar; while it is null, no snackbar is shown.
     */
    private ConstraintLayout snackbarAnchor;

    private Group contentGroup;
    private SwipeRefreshLayout swipeRefresh;

    private Snackbar snackbar;

    /**
     * True once updates were requested with permission and no fix has arrived yet; onPause always
     * removes updates, so onResume uses this to restart them. It is cleared on the first fix and
     * on refresh.
     */
    private boolean resumeLocationPending = false;
    /**
     * Each busy flag marks one running phase: status fetch, view-model verification, or live
     * location updates; the spinner shows while any is true and locate clicks are ignored then.
     */
    private boolean verifying = false;
    private boolean locating = false;
    private boolean updatesActive = false;

    /**
     * Copied from the security status; when true, test providers are removed before each update
     * request, and the value is passed on to verify.
     */
    private boolean mockLocationRequired = false;

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started; results arrive in onPermissionsResult.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
        registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult
        );

    /**
     * Flag whether root verification is required for the app installation/device
     */
    private boolean jailbreakRequired = false;

    /**
     * Flag whether developer mode verification is required for the app installation/device
     */
    private boolean devModeRequired = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_verification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before hideContent and startVerifying because hideContent dereferences
        // contentGroup without a null check and the spinner needs swipeRefresh.
        super.onCreate(savedInstanceState);

        RequFlows.INSTANCE.observeVerification(this, viewModel.getValue(), this::onVerificationAction);
        bindViews();
        hideContent();
        initLocation();
        startVerifying();
    }

    @Override
    protected void onDestroy() {
        // Cancels both view-model jobs; location updates were already removed in onPause.
        stopVerifying();
        stopLocating();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home arrow behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates never run in the background; resumeLocationPending is left as is so onResume can
        // restart them.
        stopLocationUpdates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeLocationPending) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS_GPS) {
            // Any other result, such as the user declining, does nothing, so updatesActive stays
            // false and locate can be pressed again.
            if (resultCode == Activity.RESULT_OK) {
                startLocationUpdates();
            }
        }
    }

    /**
     * SwipeRefreshLayout.OnRefreshListener interface
     */

    @Override
    public void onRefresh() {
        // Full reset: cancels both jobs, removes updates, clears the pending flag so onResume
        // won't restart them, drops any snackbar, then fetches the status anew. Content visibility
        // stays as is until the new status arrives.
        stopVerifying();
        stopLocating();
        stopLocationUpdates();
        resumeLocationPending = false;
        dismissSnackbar();
        startVerifying();
    }

    /**
     * User interaction handling
     */

    private void onLocateClicked(View v) {
        // Ignores clicks from other views or while any phase runs, so settings checks and update
        // requests are never started twice.
        if (v == null || v.getId() != R.id.locate_btn || verifying || locating || updatesActive)
            return;
        // Location settings are checked first; on success startLocationUpdates then handles
        // permission.
        if (locationRequest != null) {
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
            Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build());
            task.addOnSuccessListener(this, this::onLocationSettingsSatisfied);
            task.addOnFailureListener(this, this::onLocationSettingsFailed);
        } else {
            // Without a request there is nothing to check, so the snackbar offers a full restart.
            showActionSnackbar(this::retryFromSettingsError);
        }
    }

    private void onContinueClicked(View v) {
        hideContent();
        startVerifying();
    }

    private void onSnackbarRetry(View view) {
        dismissSnackbar();
    }

    /**
     * The two instanceof checks are independent; other event types are only logged. Unit is
     * returned to satisfy the Kotlin function type used by observeVerification.
     */
    private Unit onVerificationAction(@NonNull VerificationEvent action) {
        APLogger.INSTANCE.d("onVerificationAction(), action=" + action, getTag2());
        if (action instanceof VerificationEvent.VerificationStatusReceived) {
            VerificationEvent.VerificationStatusReceived statusReceived = (VerificationEvent.VerificationStatusReceived) action;
            onSecurityStatusReceived(statusReceived.getStatus());
        }
        if (action instanceof VerificationEvent.VerificationResultReceived) {
            VerificationEvent.VerificationResultReceived resultReceived = (VerificationEvent.VerificationResultReceived) action;
            onLocationVerificationResult(resultReceived.isVerified());
        }
        return Unit.INSTANCE;
    }

    /**
     * Action result handling
     */

    private void onLocationSettingsSatisfied(LocationSettingsResponse locationSettingsResponse) {
        startLocationUpdates();
    }

    private void onLocationSettingsFailed(Exception e) {
        View.OnClickListener listener;
        // A resolvable failure opens the system settings dialog, whose outcome comes back through
        // onActivityResult. If the dialog can't be started, or the failure isn't resolvable, a
        // snackbar offers a full restart.
        if (e instanceof ResolvableApiException) {
            try {
                ResolvableApiException apiException = (ResolvableApiException) e;
                apiException.startResolutionForResult(VerificationActivity.this, REQUEST_CHECK_SETTINGS_GPS);
                return;
            } catch (Exception sendEx) {
                listener = this::retryFromResolutionFailure;
            }
        } else {
            listener = this::retryFromSettingsFailure;
        }
        showActionSnackbar(listener);
    }

    private void onPermissionsResult(Map<String, Boolean> result) {
        Boolean fineLocationGranted = result.get(Manifest.permission.ACCESS_FINE_LOCATION);
        Boolean coarseLocationGranted = result.get(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Either fine or coarse permission is enough, and a missing key counts as denied. Example:
        // {fine=false, coarse=true} gives has=true, so updates start; {fine=false} alone gives
        // false and the permission snackbar.
        boolean has = fineLocationGranted != null && fineLocationGranted;
        has |= coarseLocationGranted != null && coarseLocationGranted;
        if (!has) {
            showRetrySnackbar();
        } else {
            startLocationUpdates();
        }
    }

    /**
     * Ends the status phase and stores the three check flags for later verify and test-provider
     * calls.
     */
    public void onSecurityStatusReceived(@Nullable SecurityStatus securityStatus) {
        verifying = false;
        updateRefreshing();

        if (securityStatus != null) {
            mockLocationRequired = securityStatus.isMockLocationVerificationRequired();
            jailbreakRequired = securityStatus.isJailbrokenVerificationRequired();
            devModeRequired = securityStatus.isDevModeVerificationRequired();

            boolean locationRequired = securityStatus.isLocationRequired();
            APLogger.INSTANCE.d("onSecurityStatusResponseReceived() isLocationVerificationRequired="
                + locationRequired, getTag2());
            APLogger.INSTANCE.d("onSecurityStatusResponseReceived() isMockLocationVerificationRequired="
                + mockLocationRequired, getTag2());
            APLogger.INSTANCE.d("onSecurityStatusResponseReceived() isJailbrokenVerificationRequired="
                + jailbreakRequired, getTag2());
            APLogger.INSTANCE.d("onSecurityStatusResponseReceived() isDevModeVerificationRequired="
                + devModeRequired, getTag2());

            // Location required: show the locate content. Otherwise, when a root or developer-mode
            // check is still needed, verify at once with a null location; with nothing to check,
            // the screen closes.
            if (locationRequired) {
                showContent();
            } else {
                if (jailbreakRequired || devModeRequired) {
                    verifyLocation(null);
                } else {
                    finish();
                }
            }
        } else {
            // A null status means the fetch gave nothing usable: content is hidden and the
            // snackbar offers a full restart.
            hideContent();
            showActionSnackbar(this::retryFromSecurityError);
        }
    }

    /**
     * This and the other three retry handlers all restart the whole flow through onRefresh.
     */
    private void retryFromSecurityError(View view) {
        onRefresh();
    }

    private void retryFromSettingsError(View view) {
        onRefresh();
    }

    private void retryFromResolutionFailure(View view) {
        onRefresh();
    }

    /**
     * When closeScreen is false, the snackbar action runs onContinueClicked, which hides content
     * and fetches the status again rather than retrying the location directly.
     */
    public void onLocationVerificationResult(boolean closeScreen) {
        locating = false;
        updateRefreshing();

        if (closeScreen) {
            finish();
        } else {
            showActionSnackbar(this::onContinueClicked);
        }
    }

    private void retryFromSettingsFailure(View view) {
        onRefresh();
    }

    /**
     * General
     */

    @SuppressLint("MissingPermission")
    private void verifyLocation(@Nullable Location location) {
        // Setting locating keeps the spinner on after updates stop; location may be null when only
        // root or developer-mode checks are needed.
        locating = true;
        updateRefreshing();
        viewModel.getValue().verify(this, location, mockLocationRequired, jailbreakRequired, devModeRequired);
    }

    @Override
    public String getTag2() {
        return "VerificationActivity";
    }

    /**
     * Each stop/start helper updates its flag and the spinner before cancelling or starting the
     * matching view-model job.
     */
    private void stopVerifying() {
        verifying = false;
        updateRefreshing();
        viewModel.getValue().cancelStatusJob();
    }

    private void stopLocating() {
        locating = false;
        updateRefreshing();
        viewModel.getValue().cancelVerifyJob();
    }

    private void startVerifying() {
        verifying = true;
        updateRefreshing();
        viewModel.getValue().fetchStatus();
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without permission, show the rationale if the system asks for it, otherwise request it
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                showPermissionRationale();
            } else {
                permissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
            }
        } else {
            // Set before the client null check, so onResume retries even if this attempt requested
            // nothing.
            resumeLocationPending = true;
            if (locationClient != null) {
                updatesActive = true;
                updateRefreshing();
                // Mock providers are removed right before every request so the following fixes
                // come from real providers.
                removeTestLocationProviders();
                // Callbacks run on the main looper, so the callback may change flags and views
                // directly.
                locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
            }
        }
    }

    private void stopLocationUpdates() {
        updatesActive = false;
        updateRefreshing();
        // Called from onPause and onRefresh even when no updates are active, so any error from
        // removal is ignored.
        try {
            if (locationClient != null && locationCallback != null)
                locationClient.removeLocationUpdates(locationCallback);
        } catch (Exception ignore) {
        }
    }

    @SuppressLint("WrongConstant")
    private void removeTestLocationProviders() {
        APLogger.INSTANCE.d("removeTestLocationProviderIfNeeded() isMockLocationVerificationRequired="
            + mockLocationRequired, getTag2());
        // Each provider is removed separately, so a failure on one doesn't skip the rest;
        // FUSED_PROVIDER exists only from API 31.
        if (mockLocationRequired) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                removeTestProvider(locationManager, LocationManager.GPS_PROVIDER);
                if (Build.VERSION.SDK_INT >= 31) {
                    removeTestProvider(locationManager, LocationManager.FUSED_PROVIDER);
                }
                removeTestProvider(locationManager, LocationManager.PASSIVE_PROVIDER);
                removeTestProvider(locationManager, LocationManager.NETWORK_PROVIDER);
            }
        }
    }

    private void removeTestProvider(LocationManager manager, String provider) {
        // removeTestProvider throws when the provider is not a test provider or the call is not
        // allowed; that is logged and ignored.
        try {
            manager.removeTestProvider(provider);
            APLogger.INSTANCE.d("Removed test provider " + provider, getTag2());
        } catch (Exception e) {
            APLogger.INSTANCE.d("Error removing test provider " + provider, getTag2());
        }
    }

    private void bindViews() {
        // swipeRefresh and the locate button are null-checked; contentGroup is used later without
        // a check.
        snackbarAnchor = findViewById(R.id.content_root);

        swipeRefresh = findViewById(R.id.swipe_refresh);
        if (swipeRefresh != null)
            swipeRefresh.setOnRefreshListener(this);

        contentGroup = findViewById(R.id.content_group);

        Button locateBtn = findViewById(R.id.locate_btn);
        if (locateBtn != null)
            locateBtn.setOnClickListener(this::onLocateClicked);
    }

    private void initLocation() {
        if (locationClient == null)
            locationClient = LocationServices.getFusedLocationProviderClient(this);

        // Balanced-power request: an update about every 10 s, no faster than every 5 s, with the
        // first one held until an accurate fix is available.
        if (locationRequest == null)
            locationRequest = new LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 10000L)
                .setWaitForAccurateLocation(true)
                .setMinUpdateIntervalMillis(5000L)
                .build();

        if (locationCallback == null) {
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult.getLocations().isEmpty()) return;

                    // Verify the first available location, then stop further updates
                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            resumeLocationPending = false;
                            verifyLocation(location);
                            stopLocationUpdates();
                            break;
                        }
                    }
                }
            };
        }
    }

    private void updateRefreshing() {
        if (swipeRefresh != null) {
            // Example: verifying=false, locating=true, updatesActive=false still shows the
            // spinner; setRefreshing is only called when the state actually changes.
            boolean isRefreshing = verifying || locating || updatesActive;
            if (swipeRefresh.isRefreshing() != isRefreshing)
                swipeRefresh.setRefreshing(isRefreshing);
        }
    }

    private void showContent() {
        if (contentGroup.getVisibility() != View.VISIBLE)
            contentGroup.setVisibility(View.VISIBLE);
    }

    private void hideContent() {
        if (contentGroup.getVisibility() != View.GONE)
            contentGroup.setVisibility(View.GONE);
    }

    /*
     * Dialogs
     */

    private void showPermissionRationale() {
        try {
            // Rationale dialog shown when the system asks for one; any error while building or
            // showing it is ignored.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.AlertDialogDark);
            dialog.setTitle(getString(R.string.permission_title))
                .setMessage(getString(R.string.permission_description))
                .setNegativeButton(getString(R.string.later), VerificationActivity::dismissDialog)
                .setPositiveButton(getString(R.string.retry), this::onPermissionDialogConfirmed);
            // Showing a dialog on a finishing activity would fail, so it is skipped then.
            if (!isFinishing())
                dialog.create().show();
        } catch (Exception ignore) {
        }
    }

    /**
     * "Later" only closes the dialog; location stays unavailable until locate is pressed again.
     */
    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void onPermissionDialogConfirmed(DialogInterface dialog, int id) {
        // Asks for both permissions again; the answer arrives in onPermissionsResult.
        permissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    /*
     * Snackbars
     */

    private void showActionSnackbar(View.OnClickListener clickListener) {
        // At most one snackbar is shown: the previous one is dismissed, and the new one stays
        // until its action runs or it is dismissed.
        if (snackbarAnchor == null)
            return;
        dismissSnackbar();
        snackbar = Snackbar.make(snackbarAnchor, getString(R.string.error_location_check), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.snackbar_action, clickListener);
        snackbar.show();
    }

    /**
     * The permission-denied snackbar's OK only dismisses it; location can be retried through the
     * locate button.
     */
    private void showRetrySnackbar() {
        if (snackbarAnchor == null)
            return;
        dismissSnackbar();
        snackbar = Snackbar.make(snackbarAnchor, getString(R.string.error_location_permission), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.ok, this::onSnackbarRetry);
        snackbar.show();
    }

    private void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }
}
