/*
 * Shows one gift option, read from the database by the "giftCardId" argument, and lets the user
 * ask to pay for it. onStart reads the id, loads the row through APDatabaseHelper.withDao into the
 * giftOption field, and fills the name, two HTML terms blocks and the image once the field is set.
 * The pay button goes through onPayClicked to requestPayment. requestPayment does nothing while
 * giftOption is null; otherwise it hands the type, name and id to the hosting
 * RequestPaymentActivity.
 */
package app.gift;

import android.os.Bundle;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.j256.ormlite.dao.Dao;
import com.seldafen.base.app.APLogger;
import com.seldafen.base.app.database.APDatabaseHelper;
import com.seldafen.base.user.payment.PaymentType;
import com.seldafen.base.user.payment.gift.GiftOptionDb;
import com.seldafen.requ.R;
import com.seldafen.requ.features.request_payment.RequestPaymentActivity;

import java.sql.SQLException;

import kotlin.Unit;

public class GiftDetailFragment extends Fragment {
    /**
     * Null until loadGiftOption finds a row; the view binding in onStart and requestPayment both
     * skip their work while it is null.
     */
    private GiftOptionDb giftOption;
    /**
     * Stays 0 when there are no arguments or when the key is missing.
     */
    private long giftCardId = 0;


    /**
     * ORMLite's queryForId returns null for an unknown id, which leaves giftOption null. On
     * SQLException the trace is printed and the field keeps its earlier value.
     */
    private Unit loadGiftOption(long giftCardId, Dao dao) {
        try {
            giftOption = (GiftOptionDb) dao.queryForId(giftCardId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE; // closure must return unit explicitly
    }

    private void onPayClicked(View view) {
        requestPayment();
    }

    private void loadGift(long giftCardId) {
        // withDao supplies the GiftOptionDb DAO. The loaded row is kept in the giftOption field
        // instead of being returned.
        APDatabaseHelper.Companion.withDao(getContext(), GiftOptionDb.class, (dao) -> loadGiftOption(giftCardId, dao));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_gift_item,
                container, false);
        Button bt = view.findViewById(R.id.bt_pay);
        bt.setOnClickListener(v -> {
            onPayClicked(v);
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The views are looked up through getView(), so this relies on the view returned from
        // onCreateView.
        ProgressBar progressBar = getView().findViewById(R.id.gift_detail_progress_bar);
        TextView terms1, terms2, optionNameOnCard;
        terms1 = getView().findViewById(R.id.tv_terms1);
        terms2 = getView().findViewById(R.id.tv_terms2);
        optionNameOnCard = getView().findViewById(R.id.tv_pay_card_name);
        ImageView giftCardImgView = getView().findViewById(R.id.iv_payment_card);

        progressBar.setVisibility(View.VISIBLE);

        Bundle bundle = getArguments();
        if(bundle != null) {
            giftCardId = bundle.getLong("giftCardId", 0);
        }

        loadGift(giftCardId);

        if(giftOption != null) {
            optionNameOnCard.setText(giftOption.getOptionName());

            // FROM_HTML_MODE_LEGACY renders the stored terms as HTML. ScrollingMovementMethod lets
            // a long block scroll inside its TextView.
            Spanned sp1 = HtmlCompat.fromHtml(giftOption.getTerms1(), HtmlCompat.FROM_HTML_MODE_LEGACY);
            terms1.setText(sp1);
            terms1.setMovementMethod(new ScrollingMovementMethod());

            Spanned sp2 = HtmlCompat.fromHtml(giftOption.getTerms2(), HtmlCompat.FROM_HTML_MODE_LEGACY);
            terms2.setText(sp2);
            terms2.setMovementMethod(new ScrollingMovementMethod());

            // Glide shows the blank drawable until the image at getImageUrl() has loaded.
            Glide.with(this)
                    .load(giftOption.getImageUrl())
                    .placeholder(R.drawable.blank)
                    .into(giftCardImgView);

        }

        progressBar.setVisibility(View.GONE);
    }

    /**
     * The host is cast to RequestPaymentActivity, so any other host makes this throw
     * ClassCastException once an option is loaded.
     */
    public void requestPayment() {
        if (giftOption == null) {
            return;
        }
        APLogger.INSTANCE.d("Payment requested for " + giftOption.getOptionName(), "GiftDetFrag");
        ((RequestPaymentActivity)getActivity()).showPaymentConfirmationDialog(PaymentType.GiftCard, giftOption.getOptionName(), giftOption.getOptionId());
    }

}
