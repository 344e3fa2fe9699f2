/*
 * Shows the user's referral status and lets them share or copy their referral link. Every onResume
 * starts a ReferralFetchTask with this activity. The referral passed to showReferral fills in the
 * counts, the earnings, the shown code and up to four numbered reward steps. It also sets refLink
 * and refCode and saves both to shared preferences. refLink is the state that shareInvite and
 * onRefLinkClicked share, and both do nothing until it is set. Snackbars report a missing
 * connection or unavailable invites, and the last one is dismissed once a referral with a code
 * arrives.
 */
package com.seldafen.requ;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.seldafen.web.googmsg.deviceApi.model.ReferralConfig;
import com.seldafen.web.googmsg.deviceApi.model.UserReferral;

import java.util.HashMap;

public class InvitesActivity extends BaseActivity {

    /**
     * Link from the last referral that had a code, null until then; shareInvite and
     * onRefLinkClicked do nothing while it is null.
     */
    private String refLink;
    private String refCode;
    private BottomNavigationView bottomNavigation;
    /**
     * When true, the next onActivityResult clears it and runs shareInvite once.
     */
    private boolean sharePending = false;
    /**
     * Only the most recent snackbar from showSnackbar is kept here, so showReferral can dismiss
     * it.
     */
    private Snackbar shownSnackbar;
    private final int screenId;
    /**
     * First ReferralConfig seen for each reward type, rebuilt on every showReferral; the step
     * bullets look up the keys referrer, invitee and earnings.
     */
    private HashMap<String, ReferralConfig> rewardConfigs = new HashMap<>();

    public InvitesActivity() {
        screenId = R.id.invitesScreen;
    }

    /**
     * Builds a plain-text ACTION_SEND whose text is the invitation message, a space, then refLink,
     * with its own subject, and wraps it in a chooser titled by share_action so the user picks the
     * target app.
     */
    private void shareInvite() {
        if (refLink != null) {
            String message = getString(R.string.invitation_message) + " " + refLink;
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.invitation_message_subject));
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_action)));
        }
    }

    /**
     * PaymentActivity reads REQU_USER_REF_LINK back with a default. apply writes in the
     * background, and any exception is only logged so showReferral carries on updating the screen.
     */
    private void saveRefLink(String refLink, String refCode) {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("REQU_USER_REF_LINK", refLink);
            editor.putString("REQU_USER_REF_CODE", refCode);
            editor.apply();
        } catch (Exception e) {
            Log.e("InvitesActivity", "Unable to save reflink");
        }
    }

    /**
     * Anchoring to the bottom navigation places the snackbar above it instead of over it.
     */
    private void showSnackbar(String text, int duration) {
        ViewGroup contextView = findViewById(R.id.coordinator_layout);
        View anchorView = findViewById(R.id.bottom_navigation);
        Snackbar snackbar = Snackbar.make(contextView, text, duration);
        shownSnackbar = snackbar;
        snackbar.setAnchorView(anchorView).show();
    }

    private void setProgressVisible(boolean visible) {
        // Failures here, such as a layout without a progressBar, are caught and logged so callers
        // never fail on this call.
        try {
            ProgressBar progressBar = findViewById(R.id.progressBar);
            if (visible) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.d("InvitesActivity", "Unable to change progress bar state");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invites;
    }

    /**
     * Has three outcomes. A null referral or code hides the content and shows a no-connection
     * snackbar that stays until dismissed. An empty config hides every bullet and the link with a
     * lasting not-available snackbar. Otherwise the counts, earnings, code and reward steps are
     * filled in. Every path hides the progress bar shown by onCreate.
     */
    public void showReferral(UserReferral referral) {
        setProgressVisible(false);

        if (referral == null || referral.getRefCode() == null) {
            findViewById(R.id.constraintLayout).setVisibility(View.INVISIBLE);
            showSnackbar(getString(R.string.no_connection), Snackbar.LENGTH_INDEFINITE);
            return;
        }

        findViewById(R.id.constraintLayout).setVisibility(View.VISIBLE);
        // Dismissing only after the null check means a no-connection snackbar stays until a
        // referral with a code arrives.
        if (shownSnackbar != null) {
            shownSnackbar.dismiss();
        }

        if (referral.getConfig() == null || referral.getConfig().size() <= 0) {
            ((Group) findViewById(R.id.bullet1Group)).setVisibility(View.GONE);
            ((Group) findViewById(R.id.bullet2Group)).setVisibility(View.GONE);
            ((Group) findViewById(R.id.bullet3Group)).setVisibility(View.GONE);
            ((Group) findViewById(R.id.bullet4Group)).setVisibility(View.GONE);
            ((Group) findViewById(R.id.refLinkGroup)).setVisibility(View.GONE);
            showSnackbar(getString(R.string.invites_not_available), Snackbar.LENGTH_INDEFINITE);
            return;
        }

        // A missing count or earnings value leaves the old text; earnings need both the amount and
        // the currency.
        if (referral.getRefCount() != null) {
            ((TextView) findViewById(R.id.validRefValue)).setText(Integer.toString(referral.getRefCount()));
        }

        if (referral.getRefEarningsAmt() != null && referral.getCcy() != null) {
            ((TextView) findViewById(R.id.creditsEarnedValue)).setText(CurrencyFormatter.format(referral.getRefEarningsAmt(), referral.getCcy()));
        }

        if (referral.getRefCode() != null) {
            // refLink is not checked, so it can be null even when a code exists; the TextView
            // shows the code, not the link.
            refLink = referral.getRefLink();
            refCode = referral.getRefCode();
            ((TextView) findViewById(R.id.invitation_refLink)).setText(refCode);
            saveRefLink(refLink, refCode);
        }

        Group progressGroup = findViewById(R.id.progressViews);
        ImageView inviteImage = findViewById(R.id.invite_image);
        // Any positive count shows the progress views instead of the invite image; a null or zero
        // count shows the image.
        if (referral.getRefCount() != null && referral.getRefCount() > 0) {
            progressGroup.setVisibility(View.VISIBLE);
            inviteImage.setVisibility(View.GONE);
        } else {
            progressGroup.setVisibility(View.GONE);
            inviteImage.setVisibility(View.VISIBLE);
        }

        ((Group) findViewById(R.id.refLinkGroup)).setVisibility(View.VISIBLE);

        // Visible steps are numbered in order, skipping hidden ones: with referrer and earnings
        // configs but no invitee, bullet 2 shows 2, bullet 3 is gone and bullet 4 shows 3.
        int step = 1;
        rewardConfigs.clear();
        for (ReferralConfig config : referral.getConfig()) {
            // Keeps the first config for each reward type; a later config with the same type is
            // ignored.
            if (rewardConfigs.get(config.getRewardType()) == null) {
                rewardConfigs.put(config.getRewardType(), config);
            }
        }

        // Step 1 is always visible
        ((Group) findViewById(R.id.bullet1Group)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.bulletNumber1)).setText(String.valueOf(step));
        TextView textView = findViewById(R.id.bulletText1);
        TextView titleView = findViewById(R.id.bulletTitle1);

        Group bullet2Group = findViewById(R.id.bullet2Group);
        if (rewardConfigs.get("referrer") != null) {
            step++;
            bullet2Group.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.bulletNumber2)).setText(String.valueOf(step));
            textView = findViewById(R.id.bulletText2);
            // The panel key goes into the subtitle twice, once raw and once through
            // CurrencyFormatter.formatPanel.
            String ccyCode = rewardConfigs.get("referrer").getPanelKey();
            textView.setText(String.format(getString(R.string.invite_step_2_subtitle), ccyCode, CurrencyFormatter.formatPanel(ccyCode)));
            titleView = findViewById(R.id.bulletTitle2);
            titleView.setText(String.format(getString(R.string.invite_step_2_title), CurrencyFormatter.format(rewardConfigs.get("referrer").getRewardAmt(), rewardConfigs.get("referrer").getRewardCcy())));
        } else {
            bullet2Group.setVisibility(View.GONE);
        }

        Group bullet3Group = findViewById(R.id.bullet3Group);
        if (rewardConfigs.get("invitee") != null) {
            step++;
            bullet3Group.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.bulletNumber3)).setText(String.valueOf(step));
            textView = findViewById(R.id.bulletText3);
            String ccyCode = rewardConfigs.get("invitee").getPanelKey();
            textView.setText(String.format(getString(R.string.invite_step_3_subtitle), ccyCode, CurrencyFormatter.formatPanel(ccyCode)));
            titleView = findViewById(R.id.bulletTitle3);
            titleView.setText(String.format(getString(R.string.invite_step_3_title), CurrencyFormatter.format(rewardConfigs.get("invitee").getRewardAmt(), rewardConfigs.get("invitee").getRewardCcy())));
        } else {
            bullet3Group.setVisibility(View.GONE);
        }

        Group bullet4Group = findViewById(R.id.bullet4Group);
        if (rewardConfigs.get("earnings") != null) {
            step++;
            bullet4Group.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.bulletNumber4)).setText(String.valueOf(step));
            textView = findViewById(R.id.bulletText4);
            // The earnings amount is rounded to a whole percent, e.g. 12.5 becomes 13%, and the
            // same text fills both subtitle and title.
            textView.setText(String.format(getString(R.string.invite_step_4_subtitle), Math.round(rewardConfigs.get("earnings").getRewardAmt()) + "%"));
            titleView = findViewById(R.id.bulletTitle4);
            titleView.setText(String.format(getString(R.string.invite_step_4_title), Math.round(rewardConfigs.get("earnings").getRewardAmt()) + "%"));
        } else {
            bullet4Group.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        Log.d("InvitesActivity", "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode);
        // Every result is logged, but a share starts only when one is pending; the flag is cleared
        // first so it runs once.
        if (sharePending) {
            sharePending = false;
            shareInvite();
        }
    }

    /**
     * Opens the terms URL from resources in whichever app handles ACTION_VIEW for it.
     */
    public void onConditionsClicked(View view) {
        String url = getString(R.string.invitation_terms_url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.s(true);

        bottomNavigation = findViewById(R.id.bottom_navigation);
        // Bottom navigation is optional in the layout; without it the setup is skipped.
        if (bottomNavigation != null) {
            setupBottomNav(bottomNavigation, R.id.invitesScreen);
        }

        // Progress stays visible until showReferral hides it.
        setProgressVisible(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_invite, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The invite item shares the link; every other item goes to the base class.
        switch (item.getItemId()) {
            case R.id.action_invite:
                shareInvite();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Copies refLink, not the code shown on screen, with the app name as the clip label; nothing
     * happens before a link is loaded.
     */
    public void onRefLinkClicked(View view) {
        if (refLink != null) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData referralLink = ClipData.newPlainText(getString(R.string.app_name), refLink);
            clipboard.setPrimaryClip(referralLink);
            showSnackbar(getString(R.string.invitiation_copied), Snackbar.LENGTH_LONG);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        updateBottomNav(bottomNavigation, R.id.invitesScreen);

        // A new task is started on every resume, so the referral is fetched again each time the
        // screen comes back.
        ReferralFetchTask referralFetchTask = new ReferralFetchTask(getApiClient(), this);
        referralFetchTask.execute();
    }

    /**
     * Same action as the invite menu item, for a view click.
     */
    public void sendInvites(View view) {
        shareInvite();
    }
}
