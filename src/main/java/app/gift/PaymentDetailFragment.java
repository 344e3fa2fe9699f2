/*
 * Fragment that shows one payment request: amount, date, address, request id, type, a status
 * message and a proof image. onCreateView wires the share, copy and image clicks. onStart reads
 * the refLink argument and the current request from PaymentRequestStore, fills the views, and
 * styles them by the request's payment message code. The click handlers depend on what onStart
 * set: sharing needs refLink, copying needs a request with an external id, and tapping the image
 * changes it only for a completed payment.
 */
package app.gift;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.seldafen.base.app.APLogger;
import com.seldafen.base.user.payment.PaymentType;
import com.seldafen.base.user.payment.request.PaymentRequest;
import com.seldafen.requ.R;

import java.text.DateFormat;

import common.PaymentRequestStore;

public class PaymentDetailFragment extends Fragment {
    /**
     * Taken from the refLink argument in onStart; while it is null the share button does nothing.
     */
    private String refLink;
    /**
     * Set in onStart and null before then, so the copy and image clicks have nothing to act on
     * until the fragment has started.
     */
    private PaymentRequest paymentRequest;

    /**
     * Copies the external request id to the clipboard under the label SurveyApp and confirms with
     * a short snackbar on mainContainer. Any exception, such as one from a null request or a
     * detached activity, is only logged.
     */
    private void copyRequestId() {
        try {
            // With no external id there is nothing to copy, so neither the clipboard nor a
            // snackbar is touched.
            if (paymentRequest.getExternalRequestId() == null){
                return;
            }

            ClipboardManager clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("SurveyApp", paymentRequest.getExternalRequestId());
            clipboard.setPrimaryClip(clip);

            Snackbar sb = Snackbar.make((ViewGroup) getActivity().findViewById(R.id.mainContainer),
                    getString(R.string.APCopiedClipboard), Snackbar.LENGTH_SHORT);
            sb.show();

        } catch( Exception ex ) {
            APLogger.INSTANCE.d("Unable to copy to clipboard", "PayDetFrag");
        }
    }

    private void onShareClicked(View v) {
        shareLink();
    }

    private void onCopyClicked(View v) {
        copyRequestId();
    }

    private void onProofClicked(View v) {
        updateProof(v);
    }

    private void shareLink() {
        if (refLink != null) {
            // The shared text is the APShareRefLink1 string, a space, then the link; the chooser
            // is titled APInviteFriend.
            String shareBody = getString(R.string.APShareRefLink1) + " " + refLink;

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.APShareRefSubject));
            sendIntent.setType("text/plain");

            Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.APInviteFriend));
            startActivity(shareIntent);

        }
    }

    private void showRandomImage(ImageView imgView) {

        TypedArray imgs = getResources().obtainTypedArray(R.array.proof_images);

        // The index runs from 0 to length - 1; with three images a random 0.7 gives (int) 2.1 = 2.
        int index = (int) (Math.random() * imgs.length());

        // sample_proof_1 is the fallback when the chosen array entry is not a resource.
        imgView.setImageDrawable(ContextCompat.getDrawable(getActivity(), imgs.getResourceId(index, R.drawable.sample_proof_1)));

        // The TypedArray is recycled after its single use, as the platform requires.
        imgs.recycle();
    }

    private void updateProof(View view) {

        ImageView iv = (ImageView)view;

        // Calling equalsIgnoreCase on the literal means a null message code just gives false.
        if (paymentRequest != null && "payment_complete_success".equalsIgnoreCase(paymentRequest.getPaymentMsgCode())) {
            showRandomImage(iv);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_payment_detail, parent, false);

        Button shareButton = (Button)view.findViewById(R.id.inviteShareButton);
        shareButton.setOnClickListener((v) -> onShareClicked(v));

        TextView txtId = (TextView)view.findViewById(R.id.paymentRequestId);
        txtId.setOnClickListener((v) -> onCopyClicked(v));

        ImageView ivProof = (ImageView)view.findViewById(R.id.paymentProofImage);
        ivProof.setOnClickListener((v) -> onProofClicked(v));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        ImageView ivProof = (ImageView)getView().findViewById(R.id.paymentProofImage);
        TextView txtAmt = (TextView)getView().findViewById(R.id.paymentAmount);
        TextView txtMsg = (TextView)getView().findViewById(R.id.paymentMessage);
        TextView txtCreated = (TextView)getView().findViewById(R.id.paymentCreatedDate);
        TextView txtAddress = (TextView)getView().findViewById(R.id.paymentAddress);
        TextView txtId = (TextView)getView().findViewById(R.id.paymentRequestId);
        TextView txtType = (TextView)getView().findViewById(R.id.paymentType);
        Button shareButton = (Button)getView().findViewById(R.id.inviteShareButton);

        Bundle args = getArguments();

        // With no arguments the fragment is popped, but this method goes on and still fills the
        // views from the store.
        if (args == null) {
            getActivity().getSupportFragmentManager().popBackStack();
        } else {
            refLink = args.getString("refLink");
        }

        // Data comes from the shared PaymentRequestStore, not from the arguments. A null request
        // leaves the views as inflated.
        paymentRequest = PaymentRequestStore.INSTANCE.getPaymentRequest();

        if (paymentRequest == null) {
            return;
        }

        // paymentCurrency's text must be an ISO currency code, since formatCurrency passes it to
        // Currency.getInstance and nothing here catches a failure.
        txtAmt.setText(CurrencyFormatter.formatCurrency(paymentRequest.getAmt().doubleValue(), paymentRequest.getPaymentCurrency().toString()));

        // The last-modified date is shown in the default locale's short date format.
        txtCreated.setText(DateFormat.getDateInstance(DateFormat.SHORT).format(paymentRequest.getLegacyLastModifiedDate()));
        txtAddress.setText(paymentRequest.getPaymentAddress());

        txtId.setText(paymentRequest.getExternalRequestId());

        txtType.setText(String.format(getString(R.string.PaymentTypeFormat), paymentRequest.getPaymentType()));

        // The message code must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (paymentRequest.getPaymentMsgCode()) {

            // A failed payment shows the third sample image, strikes through the amount and hides
            // the share button.
            case "payment_failed_fixaccount":
                ivProof.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sample_proof_3));
                txtMsg.setText(String.format(getString(R.string.PaymentFailedFixAccount), paymentRequest.getPaymentType()));
                shareButton.setVisibility(View.GONE);
                txtAmt.setPaintFlags(txtAmt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;

            // Only a completed payment gets a random image, which the image click can later swap
            // through updateProof.
            case "payment_complete_success":
                showRandomImage(ivProof);
                txtMsg.setText(String.format(getString(R.string.PaymentComplete), paymentRequest.getPaymentType()));
                break;

            case "payment_complete_pending":
                ivProof.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sample_proof_2));
                txtMsg.setText(String.format(getString(R.string.PaymentCompletePending), paymentRequest.getPaymentType()));
                shareButton.setVisibility(View.GONE);
                break;

            // Any other code leaves the image and message as inflated, and the share button stays
            // visible.
            default:
                break;

        }

        // The id and type rows are visible only for Paypal or Skrill requests that have an
        // external id; for everything else both are hidden even though their text was set above.
        if ((paymentRequest.getPaymentType().equals(PaymentType.Paypal) ||
                paymentRequest.getPaymentType().equals(PaymentType.Skrill)) &&
                (paymentRequest.getExternalRequestId() != null)) {
            txtId.setText(paymentRequest.getExternalRequestId());
            txtType.setVisibility(View.VISIBLE);
            txtId.setVisibility(View.VISIBLE);
        } else {
            txtType.setVisibility(View.GONE);
            txtId.setVisibility(View.GONE);
        }

    }
}
