/*
 * Lets the user confirm or cancel the address for a payment whose id and address arrive as intent
 * extras. Confirm sends the typed address through RequFlows, and cancel sends the payment id. Both
 * callbacks end in handleAddressResult, which keeps the screen open only for a non-null unverified
 * result. In every other case it finishes, with RESULT_OK only when the address is verified.
 */
package com.seldafen.requ;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.seldafen.base.user.payment.cancel.CancelPaymentInteractor;
import com.seldafen.base.user.payment.verify.VerifyPaymentAddress;
import com.seldafen.base.user.payment.verify.VerifyPaymentAddressInteractor;

import kotlin.Unit;

public class VerifyAddressActivity extends VerifyAddressBaseActivity {
  VerifyPaymentAddressInteractor verifyPaymentAddressInteractor;
  CancelPaymentInteractor cancelPaymentInteractor;

  private String paymentId;
  private String paymentAddress;

  /**
   * Cancellation passes null on purpose, so the screen finishes with RESULT_CANCELED.
   */
  private Unit onCancelPaymentResult() {
    this.handleAddressResult((VerifyPaymentAddress) null);
    return Unit.INSTANCE;
  }

  private Unit onVerifyAddressResult(VerifyPaymentAddress pa) {
    this.handleAddressResult(pa);
    return Unit.INSTANCE;
  }

  /**
   * paymentId must be a decimal long. A missing or non-numeric extra makes Long.parseLong throw
   * before any request is made.
   */
  public void onCancelPaymentRequestClicked(View v) {
    VerifyAddressActivity activity = this;
    RequFlows.INSTANCE.cancelPayment(this, Long.parseLong(this.paymentId),
        () -> activity.onCancelPaymentResult());
  }

  public void onConfirmClicked(View v) {
    EditText address = (EditText) this.findViewById(2131362044);
    // Empty input does nothing. Otherwise the field's done editor action fires before the address
    // is submitted.
    if (address.getText() != null && address.getText().toString().length() > 0) {
      address.onEditorAction(EditorInfo.IME_ACTION_DONE);
      VerifyPaymentAddress pa = new VerifyPaymentAddress(null,
          this.paymentId, address.getText().toString(), null);
      VerifyAddressActivity activity = this;
      RequFlows.INSTANCE.verifyPaymentAddress(this, pa,
          (verifyPaymentAddress) -> activity.onVerifyAddressResult((VerifyPaymentAddress) verifyPaymentAddress));
    }
  }

  /**
   * Three outcomes. Non-null and unverified shows a long toast and stays open. Null finishes with
   * RESULT_CANCELED (0). Verified overwrites that with RESULT_OK (-1) and finishes.
   */
  protected void handleAddressResult(VerifyPaymentAddress result) {
    if (result != null && !result.getVerified()) {
      Toast.makeText(this, this.getString(2131951722), 1).show();
    } else {
      Intent data = new Intent();
      this.setResult(0, data);
      if (result != null && result.getVerified()) {
        this.setResult(-1, data);
      }

      this.finish();
    }
  }

  @Override
  public String getTag() {
    return "VerifyAddressActivity";
  }

  @Override
  protected int getLayoutResId() {
    return 2131558445;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setSupportActionBar((Toolbar) this.findViewById(2131362599));
    ActionBar actionBar = this.getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    // Both extras are read once here; paymentAddress is only displayed, and paymentId is used by
    // both actions.
    this.paymentId = this.getIntent().getStringExtra("paymentId");
    this.paymentAddress = this.getIntent().getStringExtra("paymentAddress");
    TextView addressTv = (TextView) this.findViewById(2131362621);
    addressTv.setText(String.format(this.getString(2131952143), this.paymentAddress));
  }
}
