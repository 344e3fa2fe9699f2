package com.seldafen.requ.features.request_payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import com.seldafen.base.app.APLogger;
import com.seldafen.base.charity.SyncGetCharitiesWorker;
import com.seldafen.requ.R;

import java.util.List;

import kotlin.Unit;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.gift.TextChangeWatcher;
import app.gift.ViewModelFactories;
import kotlin.Lazy;

/**
 * The fragment tag chooses the title, layout and checks: "Paypal", "Revolut", "Skrill" or
 * "Donate". Any other tag gives a placeholder dialog that is dismissed at once.
 */
public class RequestPaymentDialog extends HiltRequestPaymentFragment {

    View dialogView;
    int layoutRes;
    private String panelKey;

    public interface PaymentDialogListener {
        void onDialogPositiveClick(DialogFragment dialog);
        void onDialogNegativeClick(DialogFragment dialog);
    }

    PaymentDialogListener listener;
    private final Lazy<RequestPaymentViewModel> viewModel = ViewModelFactories.INSTANCE.requestPaymentViewModel(this);

    /**
     * This is kept apart from the button because the positive button exists only after the dialog
     * is shown. onStart applies the stored value.
     */
    private boolean submitEnabled = true;

    String title;

    private Spinner spinner;


    /**
     * Only ShowCharityList changes the dialog; other states are only logged. It returns Unit so it
     * can be passed as a Kotlin function reference. An empty list schedules a background sync and
     * keeps Donate disabled.
     */
    private Unit onRequestPaymentAction(RequestPaymentState action) {
        APLogger.INSTANCE.d("onRequestPaymentAction(), action=" + action, "RequestPaymentDialog");
        if (action instanceof RequestPaymentState.ShowCharityList) {
            List charityList = ((RequestPaymentState.ShowCharityList) action).getCharityList();
            setSpinnerItems(charityList);
            if (charityList.isEmpty()) {
                SyncGetCharitiesWorker.Companion.schedule(requireContext());
            }
            setSubmitEnabled(!charityList.isEmpty());
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the state first. If the AlertDialog and its positive button already exist, the state
     * is applied now; otherwise onStart applies it later.
     */
    private void setSubmitEnabled(boolean isEnabled) {
        submitEnabled = isEnabled;
        Dialog d = getDialog();
        if (d instanceof AlertDialog) {
            View btn = ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE);
            if (btn != null) {
                btn.setEnabled(isEnabled);
            }
        }
    }

    private void setupEmailInput(int editTextId, int instructionListId) {
        EditText input = dialogView.findViewById(editTextId);
        TextView instructionList = dialogView.findViewById(instructionListId);

        input.addTextChangedListener(new TextChangeWatcher(input) {
            @Override
            public void onTextUpdated(TextView target, String newText) {
                // Test with the text of this field only.
                // If it fails, it will override any error message.
                // If it succeeds, it will only replace an existing error message by null.
                if (!newText.matches(".+@.+")) {
                    target.setError(getString(R.string.payment_email_invalid));
                    setSubmitEnabled(false);
                } else {
                    target.setError(null);
                    setSubmitEnabled(true);
                }
            }
        });

        // This is important for the link to be clickable:
        instructionList.setMovementMethod(LinkMovementMethod.getInstance());

        // Submitting is initially disabled because the email input is empty
        submitEnabled = false;
    }

    /**
     * The spinner is set only for the "Donate" tag, so this must run after onCreateDialog has
     * handled that tag.
     */
    private void setSpinnerItems(List list) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireActivity(),
                android.R.layout.simple_spinner_dropdown_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * The host activity receives both button clicks through PaymentDialogListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        Activity activity = null;
        if (context instanceof Activity){
            activity=(Activity) context;
        }
        try {
            // Instantiate the PaymentDialogListener so we can send events to the host
            listener = (PaymentDialogListener) activity;

        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity
                    + " must implement NoticeDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        /**
         * Subscribe to RequestPayment ViewModel actions
         */
        ViewModelFactories.INSTANCE.observeRequestPayment(this, viewModel.getValue(), this::onRequestPaymentAction);

        // "US" is used only when arguments exist but lack "panelKey". With no arguments, panelKey
        // stays null.
        if (getArguments() != null) {
            panelKey = getArguments().getString("panelKey", "US");
        }
        switch (getTag()) {
            case "Paypal":
                title = getString(R.string.payment_paypal_title);
                layoutRes = R.layout.dialog_paypal;
                break;
            case "Revolut":
                title = getString(R.string.payment_revolut_title);
                layoutRes = R.layout.dialog_revolut;
                break;
            case "Skrill":
                title = getString(R.string.payment_skrill_title);
                layoutRes = R.layout.dialog_skrill;
                break;
            case "Donate":
                title = getString(R.string.payment_donate_title);
                layoutRes = R.layout.dialog_donate;
                break;
            default:
                setShowsDialog(false);
                dismiss();
                // Allow for super dialog to still be built to avoid crash, then
                // immediately dismiss it after being opened
                return new Dialog(this.getContext());
        }

        // There is no parent here because the view is handed to the builder through setView.
        dialogView = getActivity().getLayoutInflater().inflate(layoutRes, null);
        if (getTag().equals("Paypal")) {
            setupEmailInput(R.id.paypal_email_input, R.id.paypal_instruction_list);
        } else if (getTag().equals("Skrill")) {
            setupEmailInput(R.id.skrill_email_input, R.id.skrill_instruction_list);
        } else if (getTag().equals("Revolut")) {
            EditText input = dialogView.findViewById(R.id.revolut_phone_number_input);
            CountryCodePicker countryCodePicker = dialogView.findViewById(R.id.ccp);
            countryCodePicker.registerCarrierNumberEditText(input);
            // panelKey serves as the country name code for both the default country and the
            // preferred country.
            countryCodePicker.setDefaultCountryUsingNameCode(panelKey);
            countryCodePicker.resetToDefaultCountry();
            countryCodePicker.setCountryPreference(panelKey);
            TextView instructionList = dialogView.findViewById(R.id.revolut_instruction_list);

            input.addTextChangedListener(new TextChangeWatcher(input) {
                @Override
                public void onTextUpdated(TextView target, String newText) {
                    // Test with the text of this field only.
                    // If it fails, it will override any error message.
                    // If it succeeds, it will only replace an existing error message by null.
                    if (!countryCodePicker.isValidFullNumber()) {
                        target.setError(getString(R.string.payment_phone_number_input_invalid));
                        setSubmitEnabled(false);
                    } else {
                        target.setError(null);
                        setSubmitEnabled(true);
                    }
                }
            });

            // This is important for the link to be clickable:
            instructionList.setMovementMethod(LinkMovementMethod.getInstance());

            // Submitting is initially disabled because the phone number input is empty
            submitEnabled = false;
        }
        // This is the send label; only the "Donate" tag replaces it.
        String positiveButtonText = getString(R.string.common_send);

        // Load the charities shown in the dropdown
        if (getTag().equals("Donate")) {
            positiveButtonText = getString(R.string.btn_donate);
            // The spinner must be assigned before loadCharities, because the resulting
            // ShowCharityList state fills this spinner.
            spinner = (Spinner) dialogView.findViewById(R.id.donate_dropdown_list);
            // Submitting is initially disabled because no charity is listed yet
            submitEnabled = false;
            viewModel.getValue().loadCharities();
        }

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        builder.setTitle(title);
        builder.setView(dialogView)
                .setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the positive button event back to the host activity
                        listener.onDialogPositiveClick(RequestPaymentDialog.this);
                    }
                })
                .setNegativeButton(getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Send the negative button event back to the host activity
                        listener.onDialogNegativeClick(RequestPaymentDialog.this);
                    }
                });
        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Necessary to correctly refresh the state *after* the view is visible
        setSubmitEnabled(submitEnabled);
    }
}
