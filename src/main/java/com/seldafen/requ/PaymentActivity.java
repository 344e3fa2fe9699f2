/*
 * Hosts a PaymentFragment for a payment request given as JSON in the launching intent under
 * paymentRequestObj. onCreate sets up the toolbar, reads that JSON and creates the fragment only
 * on a fresh start. The fragment gets the same JSON plus the referral link saved in shared
 * preferences under REQU_USER_REF_LINK.
 */
package com.seldafen.requ;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import c.b.b.e_2;

import com.seldafen.data.model.PaymentRequest;

import java.util.Objects;

public class PaymentActivity extends BaseActivity {

    private PaymentRequest paymentRequest;
    private String paymentRequestJson;
    private e_2 gson = new e_2();

    private void showPaymentFragment() {
        // With no JSON in the intent, no fragment is created.
        if (paymentRequestJson == null) {
            return;
        }
        PaymentFragment paymentFragment = new PaymentFragment();
        Bundle args = new Bundle();
        args.putString("paymentRequestObj", paymentRequestJson);
        // Uses the link saved by InvitesActivity.saveRefLink, or a fixed default when none has
        // been saved yet.
        args.putString("refLink", sharedPreferences.getString("REQU_USER_REF_LINK", "https://surveyapp.example"));
        paymentFragment.setArguments(args);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.b(R.id.contentHolder, paymentFragment).i();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).s(true);

        paymentRequestJson = getIntent().getStringExtra("paymentRequestObj");
        paymentRequest = gson.i(paymentRequestJson, PaymentRequest.class);

        // Only layouts that have a contentHolder get the fragment.
        if (findViewById(R.id.contentHolder) != null) {
            // A saved state means the activity is being recreated, and Android's fragment manager
            // restores the earlier fragment, so a second one is not made.
            if (savedInstanceState != null) {
                return;
            }
            showPaymentFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
