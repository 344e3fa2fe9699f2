/*
 * Shows the signed-in user's cash balance and past payment requests, and lets the user choose a
 * payout option and submit a new request. onCreate subscribes to view-model events, which
 * onUserBalanceAction2 routes to updateBalance, showPaymentOptions, an error toast or
 * handlePaymentResult. updateBalance stores cash, credits and currency, which the request rows and
 * openPaymentOption read later. Choosing an option goes through openPaymentOption to an alert, a
 * RequestPaymentDialog or RequestPaymentActivity. The dialog's positive click validates the input,
 * asks for confirmation and then calls confirmPayment. Address checks open VerifyAddressActivity
 * with request code 53, and its result refreshes the screen.
 */
package com.seldafen.requ.features.user_balance;

import app.compose.state.NavTab;

import kotlin.Lazy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.gift.CurrencyFormatter;
import app.gift.GridSpacingItemDecoration;
import app.logging2.ErrorDisplayUtils;
import app.navigation.Destination;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.hbb20.CountryCodePicker;
import com.seldafen.base.app.APLogger;
import com.seldafen.base.user.balance.UserBalance;
import com.seldafen.base.user.payment.Cash;
import com.seldafen.base.user.payment.Currency;
import com.seldafen.base.user.payment.PaymentOption;
import com.seldafen.base.user.payment.PaymentType;
import com.seldafen.base.user.payment.SyncGetPaymentOptionsWorker;
import com.seldafen.base.user.payment.request.PaymentRequest;
import com.seldafen.requ.BaseAccountActivity;
import com.seldafen.requ.LegacyPaymentActivity;
import com.seldafen.requ.R;
import com.seldafen.requ.RequFlows;
import com.seldafen.requ.VerifyAddressActivity;
import com.seldafen.requ.features.home.HomeActivity;
import com.seldafen.requ.features.request_payment.RequestPaymentActivity;
import com.seldafen.requ.features.request_payment.RequestPaymentDialog;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import common.PaymentRequestStore;
import browser.CustomTabLauncher;

public class UserBalanceActivity extends UserBalanceBaseActivity
    implements SwipeRefreshLayout.OnRefreshListener,
        RequestPaymentDialog.PaymentDialogListener {

  /**
   * Left package-visible and looked up lazily in setupSwipeRefresh only while it is still null.
   */
  SwipeRefreshLayout swipeRefreshLayout;

  private RecyclerView recyclerView;
  /**
   * Overwritten by each option in showPaymentOptions, so it holds the panel key of the last option
   * in the list. It is passed on to the payment dialog and to RequestPaymentActivity.
   */
  private String panelKey;

  /**
   * Null until the first balance event arrives; openPaymentOption reads null as "still loading".
   * When no balance is available, updateBalance sets it to zero cash with an empty currency code.
   */
  private Cash cash;
  private double credits;
  /**
   * Null when Currency.byCode rejects the cash code. Rows then fall back to the cash code, and the
   * dialog sends no payment currency.
   */
  private Currency currency;
  /**
   * Keyed by the exact option name, with no case change. Entries are only added, so options from
   * earlier loads stay until a later load replaces them under the same name.
   */
  private final HashMap<String, PaymentOption> optionsByName = new HashMap();

  /**
   * Resolved on first getValue(); every use casts the result to UserBalanceViewModel.
   */
  private final Lazy<UserBalanceViewModel> viewModel =
      RequFlows.INSTANCE.userBalanceViewModel(this);

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_user_balance;
  }

  /**
   * Builds one row for a request and appends it. Amounts that are null or below 0.01 are skipped.
   * It reads cash in the currency fallback, so it relies on updateBalance having set cash first.
   */
  private void addPaymentRequestView(
      LinearLayoutCompat paymentRequestsLayout,
      LayoutInflater layoutInflater,
      PaymentRequest paymentRequest) {
    if (paymentRequest.getAmt() == null || paymentRequest.getAmt() < 0.01) {
      return;
    }
    View requestView =
        layoutInflater.inflate(R.layout.item_payment_request, paymentRequestsLayout, false);
    ConstraintLayout requestRoot = requestView.findViewById(R.id.item_payment_request);
    TextView amtTextView = requestView.findViewById(R.id.payment_request_amt);
    TextView addressTextView = requestView.findViewById(R.id.payment_request_address);
    TextView typeTextView = requestView.findViewById(R.id.payment_request_type);
    TextView dateTextView = requestView.findViewById(R.id.payment_request_date);
    TextView statusTextView = requestView.findViewById(R.id.payment_request_status);
    TextView actionTextView = requestView.findViewById(R.id.payment_request_action);

    double amt;
    String ccy;
    // The request's own currency wins when it is non-empty. Otherwise the account currency is
    // used, then the raw cash code. Example: a request with currency "" while currency is null and
    // the cash code is "EUR" is shown in EUR.
    if (paymentRequest.getPaymentCurrency() != null
        && !paymentRequest.getPaymentCurrency().isEmpty()) {
      amt = paymentRequest.getAmt();
      ccy = paymentRequest.getPaymentCurrency();
    } else {
      amt = paymentRequest.getAmt();
      ccy = currency != null ? currency.getCode() : cash.getCurrencyCode();
    }

    amtTextView.setText(CurrencyFormatter.formatCurrency(amt, ccy));

    addressTextView.setText(paymentRequest.getPaymentAddress());

    typeTextView.setText(
        getPaymentTypeLabel(paymentRequest.getPaymentType().name(), UserBalanceActivity.this));

    // Uses the device locale's short date. A request with no created date shows today's date.
    DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);

    Date date = paymentRequest.getLegacyCreatedDate();
    dateTextView.setText(df.format(date != null ? date : new Date()));

    statusTextView.setText(
        ErrorDisplayUtils.INSTANCE.getMessage(this, paymentRequest.getPaymentStatus().getTitleRes()));

    // list item click handler
    if (paymentRequest.getPaymentStatus() == PaymentRequest.PaymentStatus.Unconfirmed) {
      actionTextView.setVisibility(View.VISIBLE);
      actionTextView.setText(UserBalanceActivity.this.getString(R.string.payment_request_verify));
      requestRoot.setOnClickListener(
          v -> UserBalanceActivity.this.onUnconfirmedPaymentClick(paymentRequest, v));
    }

    if (isActionable(paymentRequest)) {
      actionTextView.setVisibility(View.VISIBLE);
      actionTextView.setText(
          UserBalanceActivity.this.getString(R.string.payment_request_view_details));
      requestRoot.setOnClickListener(
          v -> UserBalanceActivity.this.onPaymentRequestClick(paymentRequest, v));

      // call click event to navigate to payment
      try {
        if (pendingPaymentId != null) {
          if (Long.parseLong(pendingPaymentId) == paymentRequest.getId()) {
            pendingPaymentId = null;
            requestRoot.performClick();
          }
        }
      } catch (Exception e) {
        APLogger.INSTANCE.d("Unable to navigate to specific payment", this.getTag2());
      }
    }

    paymentRequestsLayout.addView(requestView);
  }

  /**
   * Maps the enum name to a localized label for DONATE and GIFTCARD only, ignoring case. Any other
   * name is returned unchanged, e.g. "Paypal" stays "Paypal". A null name throws inside the try,
   * which leaves the returned value null.
   */
  public static String getPaymentTypeLabel(String paymentType, Context context) {
    String value = paymentType;
    try {
      switch (paymentType.toUpperCase()) {
        case "DONATE":
          value = context.getString(R.string.request_payment_donate);
          break;
        case "GIFTCARD":
          value = context.getString(R.string.request_payment_gift_card);
          break;
      }
    } catch (Exception e) {
    }

    return value;
  }

  /**
   * True for completed gift cards, whose rows open the card URL. Also true for any request that
   * carries a message code, whatever its status or type.
   */
  private boolean isActionable(PaymentRequest paymentRequest) {
    if (paymentRequest.getPaymentStatus() == PaymentRequest.PaymentStatus.Complete
        && paymentRequest.getPaymentType() == PaymentType.GiftCard) {
      return true;
    }
    if (paymentRequest.getPaymentMsgCode() == null) {
      return false;
    } else {
      return true;
    }
  }

  private void onUnconfirmedPaymentClick(@NonNull PaymentRequest paymentRequest, View paymentView) {
    startPaymentFlow(paymentRequest);
  }

  private void onPaymentRequestClick(@NonNull PaymentRequest paymentRequest, View paymentView) {
    startPaymentFlow(paymentRequest);
  }

  /**
   * Sends the cash and credits held at the moment of the click to the view model. The outcome
   * comes back later as a ShowPaymentRequested event.
   */
  private void submitPaymentRequest(
      PaymentType paymentOptionType, String paymentAddress,
      String name, String paymentCurrency,
      DialogInterface dialog, int which) {
    ((UserBalanceViewModel)viewModel.getValue()).confirmPayment(paymentOptionType, paymentAddress, name,
            paymentCurrency, cash, credits);
    dialog.dismiss();
  }

  private static void cancelPaymentDialog(@NonNull DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  private static void dismissAlert(@NonNull DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /**
   * Returns Unit because it is handed to CustomTabLauncher as a Kotlin Function1 fallback.
   */
  private Unit onGiftCardError(String urlString, Throwable error) {
    APLogger.INSTANCE.d("Unable to navigate to gift card url: " + urlString, this.getTag2());
    return Unit.INSTANCE;
  }

  /**
   * position indexes the same list the adapter was built from in showPaymentOptions. Options
   * without a name do nothing.
   */
  private void onPaymentOptionClick(List paymentList, int position, View paymentOptionView) {
    final PaymentOption option = (PaymentOption) paymentList.get(position);
    String name = option.getOptionName();
    if (name == null) {
      return;
    }

    openPaymentOption(name);
  }

  /**
   * The review flow starts only when the info request succeeded. A failed request ends here
   * without a log line.
   */
  private void launchReviewFlow(ReviewManager reviewManager, Task request) {
    if (request.isSuccessful()) {
      Task flow =
          reviewManager.launchReviewFlow(this, (ReviewInfo) request.getResult());
      flow.addOnCompleteListener(task -> onReviewFlowComplete(task));
    }
  }

  private void onReviewFlowComplete(Task task) {
    APLogger.INSTANCE.d("showRatingDialog: in-app review flow completed", this.getTag2());
  }

  /**
   * Runs on create, on the refresh menu item, after a payment result and after address
   * verification. Each run calls startAuthentication again before reloading.
   */
  private void setupSwipeRefresh() {

    startAuthentication();

    if (this.swipeRefreshLayout == null) {
      this.swipeRefreshLayout = findViewById(R.id.user_balance_top_swipe_refresh_layout);
    }

    TypedValue typedValue = new TypedValue();
    Resources.Theme theme = this.getTheme();
    // With resolveRefs true, resourceId points at the action-bar height dimension. The spinner is
    // offset by that height so it appears below the bar.
    theme.resolveAttribute(R.attr.actionBarSize, typedValue, true);

    swipeRefreshLayout.setProgressViewOffset(
        false,
        0,
        getResources().getDimensionPixelSize(typedValue.resourceId));
    swipeRefreshLayout.setDistanceToTriggerSync(100);
    swipeRefreshLayout.setOnRefreshListener(this);
    // Setting refreshing programmatically does not call the listener, so onRefresh is called
    // directly to start the load.
    swipeRefreshLayout.setRefreshing(true);

    onRefresh();
  }

  /**
   * Payment id from the "showPayment" launch action, kept until a matching actionable row is
   * built.
   */
  private String pendingPaymentId;

  /** Start the paypal / skrill payment flow */
  private void startPaymentFlow(@NonNull PaymentRequest payment) {
    // Unconfirmed requests go to address verification, except donations, which get no action.
    // Every other status opens the details.
    if (payment == null) {
      return;
    }
    if (payment.getPaymentStatus() == PaymentRequest.PaymentStatus.Unconfirmed) {
      // Validate the address unless it is a donation
      if (payment.getPaymentType() != PaymentType.Donate) {
        openVerifyAddress(payment);
      }
    } else {
      openPaymentDetails(payment);
    }
  }

  /**
   * Checks each event type separately with instanceof and ignores any other type. Returns Unit
   * because it serves as the Kotlin observer lambda.
   */
  private Unit onUserBalanceAction2(@NonNull UserBalanceEvent userBalanceAction) {

    APLogger.INSTANCE.d(
        "onUserBalanceAction(), action=" + userBalanceAction, this.getTag2());

    if (userBalanceAction instanceof UserBalanceEvent.ShowPaymentOptionList) {
      showPaymentOptions(
          ((UserBalanceEvent.ShowPaymentOptionList) userBalanceAction).getPaymentOptionList());
    }

    if (userBalanceAction instanceof UserBalanceEvent.ShowUserBalance) {
      updateBalance(((UserBalanceEvent.ShowUserBalance) userBalanceAction).getUserBalance());
    }

    if (userBalanceAction instanceof UserBalanceEvent.ShowError) {
      BaseAccountActivity.showToastOnMainThread(
          this,
          ErrorDisplayUtils.INSTANCE.getMessage(this, ((UserBalanceEvent.ShowError) userBalanceAction).getAlertRes()).getText(),
          Toast.LENGTH_LONG);
    }

    if (userBalanceAction instanceof UserBalanceEvent.ShowPaymentRequested) {
      handlePaymentResult(((UserBalanceEvent.ShowPaymentRequested) userBalanceAction).getPaymentRequest());
    }

    return Unit.INSTANCE;
  }

  /**
   * Pending results show a waiting toast. Unconfirmed non-donation results show the address in a
   * toast and open verification. In every case, including a null payment, the balance is then
   * reloaded.
   */
  private void handlePaymentResult(PaymentRequest payment) {

    if (payment != null) {
      if (payment.getPaymentStatus() == PaymentRequest.PaymentStatus.Pending) {
        Toast result =
                Toast.makeText(
                        this,
                        UserBalanceActivity.this.getString(R.string.msg_waiting_payment_verification),
                        Toast.LENGTH_LONG);
        result.show();
      } else {
        if (payment.getPaymentType() != PaymentType.Donate) {
          if (payment.getPaymentStatus() == PaymentRequest.PaymentStatus.Unconfirmed) {
            // payment_need_validation is formatted with the payment address as its single
            // argument.
            Toast result = Toast.makeText(this, String.format(UserBalanceActivity.this.getString(R.string.payment_need_validation), payment.getPaymentAddress()), Toast.LENGTH_LONG);
            result.show();
            openVerifyAddress(payment);
          }
        }
      }
    }

    setupSwipeRefresh();
  }

  /**
   * The dialog is built but only shown while the activity is not finishing.
   */
  private void showAlert(@NonNull Activity activity, String title, String message) {

    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppTheme_AlertDialogStyle);
    builder.setTitle(title)
        .setMessage(message)
        .setNeutralButton(R.string.Ok, (dialog, which) -> dismissAlert(dialog, which));

    if (!activity.isFinishing()) {
      AlertDialog dialog = builder.create();
      dialog.show();
    }
  }

  private void showErrorSnackbar() {
    // The snackbar sits above the Compose navigation view and stays until it is dismissed or
    // replaced.
    ViewGroup container = findViewById(R.id.root_user_balance);
    View anchor = findViewById(R.id.compose_view);
    Snackbar snackbar =
        Snackbar.make(
            container,
            "",
            Snackbar.LENGTH_INDEFINITE);
    snackbar.setAnchorView(anchor);
    snackbar.setText(R.string.error_snackbar_msg);
    snackbar.show();
  }

  /**
   * Uses the same orange for the action text and the background.
   */
  private void showSurveySnackbar() {
    ViewGroup container = findViewById(R.id.root_user_balance);
    View anchor = findViewById(R.id.compose_view);
    Snackbar snackbar =
        Snackbar.make(
            container,
            getString(R.string.guest_balance_snackbar_msg),
            Snackbar.LENGTH_INDEFINITE);
    snackbar.setAnchorView(anchor);
    snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.kanresOrange60));
    snackbar
        .getView()
        .setBackgroundColor(ContextCompat.getColor(this, R.color.kanresOrange60));
    snackbar.show();
  }

  private ComposeView composeView;

  /** Opens the gift card url or the legacy payment details. */
  private void openPaymentDetails(@NonNull PaymentRequest payment) {

    if (payment == null) {
      return;
    }
    if (payment.getPaymentType()
        == com.seldafen.base.user.payment.PaymentType.GiftCard) {
      final String uri = payment.getAddresseeName();
      CustomTabLauncher helper = new CustomTabLauncher(this);
      Function1<? super Throwable, Unit> fallback = error -> onGiftCardError(uri, error);
      helper.launch(uri, fallback);
    } else {
      Intent intent = new Intent(UserBalanceActivity.this, LegacyPaymentActivity.class);
      PaymentRequestStore.INSTANCE.setPaymentRequest(payment);
      this.startActivity(intent);
    }
  }

  private PaymentOptionAdapter adapter;

  /**
   * An empty list schedules a background options sync and leaves the current adapter in place.
   * Otherwise the options are indexed by name and a new adapter replaces the old one. Spacing is
   * added only once, so reloads do not stack decorations.
   */
  private void showPaymentOptions(List<PaymentOption> paymentOptions) {

    if (paymentOptions.size() == 0) {
      SyncGetPaymentOptionsWorker.Companion.schedule(this);
      return;
    }

    for (PaymentOption item : paymentOptions) {
      optionsByName.put(item.getOptionName(), item);

      this.panelKey = item.getPanelKey();
    }

    this.adapter = new PaymentOptionAdapter(paymentOptions, this, (position, view) -> onPaymentOptionClick(paymentOptions, position, view));
    recyclerView.setAdapter(this.adapter);
    if (recyclerView.getItemDecorationCount() == 0) {
      recyclerView.addItemDecoration(new GridSpacingItemDecoration(16, 0));
    }
  }

  /**
   * The flag is written before the review request, so the prompt is not offered again even when
   * the request fails.
   */
  private void askForRating() {

    // ask for a rating only once
    prefs.edit().putBoolean("RATING_NEVER", true).apply();

    try {
      ReviewManager manager = ReviewManagerFactory.create(this);
      Task request = manager.requestReviewFlow();
      request.addOnCompleteListener(requestResult -> launchReviewFlow(manager, requestResult));
    } catch (Exception e) {
      // Logs only the exception's cause, which may be null.
      APLogger.INSTANCE.w("showRatingDialog: failed to create in-app review", e.getCause(), this.getTag2());
    }

  }

  private boolean addressVerified = false;

  /**
   * Stops the refresh spinner before anything else. A missing balance shows "?", resets cash and
   * credits to zero, hides the currency name and shows the error snackbar. A valid balance updates
   * the amount, currency and request list.
   */
  private void updateBalance(UserBalance userBalance) {

    if ((this.swipeRefreshLayout != null) && (this.swipeRefreshLayout.isRefreshing())) {
      swipeRefreshLayout.setRefreshing(false);
    }

    TextView requBalance = findViewById(R.id.requ_ballance);
    TextView requBalanceText = findViewById(R.id.requ_balance_text);

    if ((userBalance == null) || (userBalance == UserBalance.Companion.getNone())) {
      requBalance.setText("?");

      this.cash = new Cash(0.0, "");
      this.credits = 0.0;

      requBalanceText.setVisibility(View.INVISIBLE);
      showErrorSnackbar();
      return;
    }

    this.cash = userBalance.getCash();
    this.credits = userBalance.getCurrentBalance();

    // The ISO currency supplies the label under the amount, e.g. "USD" shows as "US Dollar" in an
    // English locale.
    java.util.Currency ccy = java.util.Currency.getInstance(this.cash.getCurrencyCode());
    requBalance.setText(
        CurrencyFormatter.formatCurrency(this.cash.getAmount(), this.cash.getCurrencyCode()));
    requBalanceText.setText(ccy.getDisplayName());
    requBalanceText.setVisibility(View.VISIBLE);
    try {
      // The app's Currency type may not know every code. A failure leaves currency null so rows
      // fall back to the cash code.
      this.currency = Currency.Companion.byCode(this.cash.getCurrencyCode());
    } catch (Exception e) {
      this.currency = null;
    }

    LinearLayoutCompat paymentRequestsLayout = findViewById(R.id.payment_request_layout);
    // Rows are cleared before rebuilding so each refresh does not duplicate them.
    paymentRequestsLayout.removeAllViews();
    if (!userBalance.getPaymentRequests().isEmpty()) {
      paymentRequestsLayout.setVisibility(View.VISIBLE);
      LayoutInflater layoutInflater = LayoutInflater.from(this);
      boolean kickRating = false;
      for (PaymentRequest paymentRequest : userBalance.getPaymentRequests()) {
        addPaymentRequestView(paymentRequestsLayout, layoutInflater, paymentRequest);

        // only the last listed payment request decides
        if (paymentRequest.getPaymentType() != PaymentType.Donate
                && paymentRequest.getPaymentStatus() == PaymentRequest.PaymentStatus.Complete) {
          kickRating = true;
        } else {
          kickRating = false;
        }
      }

      // let's redirect the user to the rating dialog, but only once per account
      if (kickRating && this.prefs.getBoolean("RATING_NEVER", false) == false) {
        askForRating();
      }
    } else {
      paymentRequestsLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Replaces the calling activity with no transition animation. onCreate reads the two extras, and
   * only actionName "showPayment" with non-null data is acted on.
   */
  public static void launch(Activity activity, String actionName, String actionData) {
    Intent intent = new Intent(activity, UserBalanceActivity.class);
    intent.putExtra("actionName", actionName);
    intent.putExtra("actionData", actionData);
    activity.startActivity(intent);
    activity.overridePendingTransition(0, 0);
    activity.finish();
  }

  /**
   * Only Revolut input is checked: the name must be non-empty and the address must match E.164,
   * meaning "+", a digit 1-9 and then 1 to 14 more digits. For example "+447700900123" passes and
   * "+0123" fails. A null name throws and gives false; every other type passes.
   */
  private boolean isValidPaymentInput(
      PaymentType paymentOptionType, String paymentNameText, String paymentAddressText) {
    try {
      if (paymentOptionType == PaymentType.Revolut) {
        if (paymentNameText.length() < 1) {
          return false;
        }

        String pattern = "^\\+[1-9]\\d{1,14}$"; // E.164 format
        if (paymentAddressText.matches(pattern) == false) {
          return false;
        }
      }

    } catch (Exception e) {
      return false;
    }

    return true;
  }

  /**
   * The id is passed as a string. Request code 53 is matched in onActivityResult.
   */
  private void openVerifyAddress(PaymentRequest payment) {
    Intent intent = new Intent(this, VerifyAddressActivity.class);
    intent.putExtra("paymentId", String.valueOf(payment.getId()));
    intent.putExtra("paymentAddress", payment.getPaymentAddress());
    startActivityForResult(intent, 53);
  }

  /**
   * Confirming forwards the values to submitPaymentRequest; cancelling only closes the dialog.
   * Nothing is shown once the activity is finishing.
   */
  public void showConfirmDialog(PaymentType paymentOptionType, String accountStr, String nameStr, String currency) {

    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialogStyle);
    builder.setTitle(getString(R.string.request_payment_title))
            .setMessage(getString(R.string.confirm_payment_body))
            .setPositiveButton(R.string.Ok, (dialog, id) -> submitPaymentRequest(paymentOptionType, accountStr, nameStr,
                    currency, dialog, id))
            .setNegativeButton(R.string.confirmDialogCancel, (dialog, id) -> cancelPaymentDialog(dialog, id));

    if (!this.isFinishing()) {
      AlertDialog dialog = builder.create();
      dialog.show();
    }
  }

  /**
   * The fragment tag is the option name that openPaymentOption used when showing the dialog. Tags
   * are matched case-sensitively to choose which input fields to read.
   */
  @Override
  public void onDialogPositiveClick(DialogFragment dialogFragment) {

    PaymentType paymentOptionType = PaymentType.Unknown;

    Dialog mDialog = dialogFragment.getDialog();

    String paymentAddressText = null;
    String paymentNameText = null;
    String paymentCurrency = null;

    switch (dialogFragment.getTag()) {
      case "Skrill":
        paymentOptionType = PaymentType.Skrill;
        paymentAddressText = ((EditText) mDialog.findViewById(R.id.skrill_email_input)).getText().toString();
        if (currency!=null) {
          paymentCurrency = currency.getCode();
        }
        break;
      case "Paypal":
        paymentOptionType = PaymentType.Paypal;
        paymentAddressText = ((EditText) mDialog.findViewById(R.id.paypal_email_input)).getText().toString();
        if (currency!=null) {
          paymentCurrency = currency.getCode();
        }
        break;
      case "Revolut":
        paymentOptionType = PaymentType.Revolut;
        CountryCodePicker countryCodePicker = mDialog.findViewById(R.id.ccp);
        EditText phoneNumber = mDialog.findViewById(R.id.revolut_phone_number_input);
        EditText name = mDialog.findViewById(R.id.payment_modal_name);
        // The Revolut address is the picker's full number with "+", which isValidPaymentInput then
        // checks against E.164.
        paymentAddressText = countryCodePicker.getFullNumberWithPlus();
        paymentNameText = name.getText().toString();
        if (currency!=null) {
          paymentCurrency = currency.getCode();
        }
        break;
      case "Donate":
        paymentOptionType = PaymentType.Donate;
        Spinner charitySpinner = (Spinner) mDialog.findViewById(R.id.donate_dropdown_list);
        // For donations the selected charity's text becomes the address, and no payment currency
        // is sent.
        paymentAddressText = charitySpinner.getSelectedItem().toString();
        break;
    }

    Boolean validInput = isValidPaymentInput(paymentOptionType, paymentNameText, paymentAddressText);

    if (validInput) {
      showConfirmDialog(paymentOptionType, paymentAddressText, paymentNameText, paymentCurrency);
    } else {
      Toast result =
              Toast.makeText(
                      this, getString(R.string.request_payment_err_invalid_input), Toast.LENGTH_LONG);
      result.show();
    }
  }

  @Override
  public void onDialogNegativeClick(DialogFragment dialog) {}

  @Override
  public String getTag2() {
    return "UserBalanceActivity";
  }

  /**
   * The title is chosen from the lowercased name, but the option lookup uses the name exactly as
   * given. Unknown options, a balance still loading or cash below the minimum end in an alert.
   * Non-giftcard options open the payment dialog. Gift cards open RequestPaymentActivity.
   */
  public void openPaymentOption(String paymentOption) {
    String title = "";
    switch (paymentOption.toLowerCase()) {
      case "paypal":
        title = getString(R.string.payment_option_paypal);
        break;
      case "skrill":
        title = getString(R.string.payment_option_skrill);
        break;
      case "revolut":
        title = getString(R.string.payment_option_revolut);
        break;
      case "donate":
        title = getString(R.string.payment_option_donate);
        break;
      case "giftcard":
        title = getString(R.string.payment_option_giftcard);
        break;
    }

    final PaymentOption option = optionsByName.get(paymentOption);

    String message = null;
    if (option == null) {
      message = getString(R.string.payment_alert_body);
      title = getString(R.string.payment_alert_title);
    } else {
      if (this.cash == null) {
        message = getString(R.string.payment_alert_balance_loading);
        ((UserBalanceViewModel) viewModel.getValue()).refreshBalance();
      } else if (this.cash.getAmount() < option.getMinimumCash().getAmount()) {
        Cash minimumCash = option.getMinimumCash();
        message =
                String.format(
                        getString(R.string.payment_alert_body_2),
                        CurrencyFormatter.formatCurrency(
                                minimumCash.getAmount(),
                                minimumCash.getCurrencyCode()));
      } else if (paymentOption.equalsIgnoreCase("giftcard") == false) {
        RequestPaymentDialog dialog = new RequestPaymentDialog();
        Bundle arg = new Bundle();
        // The dialog is shown with the option name as its tag, which onDialogPositiveClick
        // switches on.
        arg.putString("panelKey", this.panelKey);
        dialog.setArguments(arg);
        // Avoids committing the fragment when the activity is finishing or already destroyed.
        if (!isFinishing() && !isDestroyed()) {
          dialog.show(getSupportFragmentManager(), paymentOption);
        }
        return;
      } else {
        Intent intent = new Intent(this, RequestPaymentActivity.class);
        intent.putExtra("paymentOptionKey", paymentOption);
        intent.putExtra("panelKey", this.panelKey);
        // Passes the current amount, credits and currency code from the last balance update.
        intent.putExtra("amt", this.cash.getAmount());
        intent.putExtra("credits", this.credits);
        intent.putExtra("ccy", this.cash.getCurrencyCode());
        startActivity(intent);
        return;
      }
    }
    showAlert(this, title, message);
  }

  /** Handles the swipe gesture: reloads the balance */
  @Override
  public void onRefresh() {
    ((UserBalanceViewModel) viewModel.getValue()).refreshBalance();
  }

  /**
   * Shows recent activity in a bottom sheet tagged "RecentActivity".
   */
  public void showRecentActivity() {
    UserBalanceBottomSheet modal = new UserBalanceBottomSheet();
    modal.show(getSupportFragmentManager(), "RecentActivity");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the verification result (code 53) shows a snackbar: the waiting message on RESULT_OK,
    // otherwise the invalid-input message. Every request code then reloads the balance.
    if (requestCode == 53) {

      ViewGroup container = findViewById(R.id.root_user_balance);
      View anchor = findViewById(R.id.compose_view);
      Snackbar message = (Snackbar) Snackbar.make(container, "", Snackbar.LENGTH_LONG).setAnchorView(anchor);
      message.setText((resultCode == RESULT_OK ? R.string.msg_waiting_payment_verification : R.string.request_payment_err_invalid_input));
      message.show();

      this.addressVerified = true;
    }

    setupSwipeRefresh();
  }

  /**
   * Back opens the home screen on the surveys tab with no transition. super is not called, so the
   * default back handling does not run here.
   */
  @Override
  public void onBackPressed() {
    HomeActivity.Companion.start(this, Destination.TabDestination.TabSurveys);
    overridePendingTransition(0, 0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Subscribes before setupSwipeRefresh starts the first load, so its events reach
    // onUserBalanceAction2.
    RequFlows.INSTANCE.observeUserBalance(this,
            (UserBalanceViewModel) this.viewModel.getValue(),
            userBalanceAction -> onUserBalanceAction2(userBalanceAction));

    Intent intent = getIntent();
    if (intent != null) {
      APLogger.INSTANCE.d("onCreate() with action: " + intent.getAction() + ", data: " + intent.getData(), getTag2());
      String data = intent.getStringExtra("actionData");

      Bundle extras = intent.getExtras();
      String name = intent.getStringExtra("actionName");
      if ((extras != null) && (name != null)) {
        if ("showPayment".equalsIgnoreCase(name)) {
          if (data != null) {
            APLogger.INSTANCE.d("onCreate() navigating to payment: " + data, getTag2());
            // Saved before the first load so the first list build can open this payment.
            pendingPaymentId = data;
          }
        }
      }
    }

    composeView = findViewById(R.id.compose_view);
    if (composeView != null) {
      setupComposeNavigation(composeView, NavTab.Wallet);
    }

    // Must be set before any ShowPaymentOptionList event, because showPaymentOptions attaches the
    // adapter to it.
    recyclerView = findViewById(R.id.paymentOptionsRecyclerView);
    LinearLayoutManager layoutManager =new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);

    setupSwipeRefresh();

    // A stored initial survey id brings up the survey snackbar.
    String surveyName = prefs.getString("REQU_INITIAL_SURVEY_ID", null);
    if (surveyName != null) {
      showSurveySnackbar();
    }

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(false);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_recent_activity:
        showRecentActivity();
        return true;
      case R.id.action_refresh:
        // Reuses the full setup, including startAuthentication and the spinner, rather than only
        // calling onRefresh.
        setupSwipeRefresh();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onResume() {
    // Payment options reload on every resume and arrive as a ShowPaymentOptionList event.
    super.onResume();
    ((UserBalanceViewModel) viewModel.getValue()).loadPaymentOptions();
  }
}
