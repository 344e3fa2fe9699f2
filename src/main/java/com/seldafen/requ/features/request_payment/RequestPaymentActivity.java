/*
 * Runs the gift card flow in one fragment container. A fresh start shows the list,
 * showGiftCardDetails records the chosen card and pushes its detail onto the back stack, and
 * showPaymentConfirmationDialog asks before calling the view model. selectedGift is the state
 * these steps share; it survives recreation as an id that onCreate looks up in the database.
 * Results arrive through onRequestPaymentAction, which turns an error into a toast and a requested
 * payment into a toast and finish. Injection is done here directly, with a component manager
 * created along with the instance.
 */
package com.seldafen.requ.features.request_payment;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.j256.ormlite.dao.Dao;
import com.seldafen.base.app.database.APDatabaseHelper;
import com.seldafen.base.user.payment.PaymentType;
import com.seldafen.base.user.payment.gift.GiftOptionDb;
import com.seldafen.requ.BaseAccountActivity;
import com.seldafen.requ.R;
import com.seldafen.requ.RequFlows;

import java.sql.SQLException;

import app.gift.GiftDetailFragment;
import app.gift.GiftListFragment;
import app.logging2.ErrorDisplayUtils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.Lazy;
import kotlin.Unit;

/**
 * Gift card cashout: lists the gift options the balance ("amt") can buy, shows the chosen card and
 * requests its payment once the user confirms.
 */
public class RequestPaymentActivity extends BaseAccountActivity implements GeneratedComponentManager<Object> {

    /**
     * Built at construction, so generatedComponent needs no lazy lock.
     */
    private final ActivityComponentManager componentManager = new ActivityComponentManager(this);
    private boolean injected = false;
    private final Lazy<RequestPaymentViewModel> viewModel = RequFlows.INSTANCE.requestPaymentViewModel(this);
    /**
     * Null until a card is chosen or restored; the confirmation dialog does nothing while it is
     * null.
     */
    private GiftOptionDb selectedGift;

    public RequestPaymentActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    private void inject() {
        if (!injected) {
            injected = true;
            ((RequestPaymentActivity_GeneratedInjector) generatedComponent()).inject(this);
        }
    }

    @NonNull
    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_request_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequFlows.INSTANCE.observeRequestPayment(this, viewModel.getValue(), this::onRequestPaymentAction);
        // After recreation the fragment manager restores the shown fragments itself, so the list
        // is added only on a fresh start.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // A missing amt extra gives a balance of 0.
            args.putDouble("balanceAmt", getIntent().getDoubleExtra("amt", 0));
            showFragment(new GiftListFragment(), args, false);
        } else if (savedInstanceState.containsKey("giftCardId")) {
            // The card chosen before the activity was recreated; its restored detail still shows it.
            long giftCardId = savedInstanceState.getLong("giftCardId");
            // A failed or empty query leaves selectedGift null, so confirming is blocked until
            // showGiftCardDetails picks a card again.
            selectedGift = APDatabaseHelper.Companion.withDao(this, GiftOptionDb.class, dao -> queryGift(dao, giftCardId));
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only after a choice. For example, a card with id 42 is stored under giftCardId,
        // and onCreate reloads it by that id.
        if (selectedGift != null) {
            outState.putLong("giftCardId", selectedGift.getId());
        }
    }

    private GiftOptionDb queryGift(Dao dao, long giftCardId) {
        try {
            // The Dao is raw, hence the cast; an id with no row gives null, the same as a failed
            // query.
            return (GiftOptionDb) dao.queryForId(giftCardId);
        } catch (SQLException e) {
            return null;
        }
    }

    private void showFragment(Fragment fragment, Bundle args, boolean addToBackStack) {
        fragment.setArguments(args);
        androidx.fragment.app.FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment);
        if (addToBackStack) {
            // Only the detail goes on the back stack, so Back returns from it to the list, while
            // the list itself adds no entry to pop.
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void showGiftCardDetails(GiftOptionDb giftOption) {
        selectedGift = giftOption;
        Bundle args = new Bundle();
        args.putLong("giftCardId", giftOption.getId());
        showFragment(new GiftDetailFragment(), args, true);
    }

    /** The card's own price and currency are requested, with the account's credits. */
    public void showPaymentConfirmationDialog(PaymentType paymentType, String optionName, String optionId) {
        if (isFinishing() || selectedGift == null) {
            return;
        }
        // Copied to a local so the OK action pays for the card shown when the dialog opened, even
        // if selectedGift changes later.
        GiftOptionDb gift = selectedGift;
        new AlertDialog.Builder(this)
                .setTitle(optionName)
                .setMessage(getString(R.string.confirm_payment_body))
                .setPositiveButton(R.string.Ok, (dialog, which) -> viewModel.getValue().confirmPayment(
                        paymentType, optionId, gift.getCcy(), gift.getAmt(), null,
                        getIntent().getDoubleExtra("credits", 0)))
                .setNegativeButton(R.string.confirmDialogCancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private Unit onRequestPaymentAction(RequestPaymentState action) {
        if (action instanceof RequestPaymentState.ShowError) {
            showToastOnMainThread(this, ErrorDisplayUtils.INSTANCE.getMessage(this,
                    ((RequestPaymentState.ShowError) action).getAlertRes()).getText(), Toast.LENGTH_LONG);
        }
        if (action instanceof RequestPaymentState.ShowPaymentRequested) {
            showToastOnMainThread(this, getString(R.string.msg_waiting_payment_verification), Toast.LENGTH_LONG);
            finish();
        }
        // The observer is a Kotlin function type, so this Java handler must return Unit.
        return Unit.INSTANCE;
    }
}
