/*
 * Shows the user's transaction history in a bottom sheet as a table of date, localized type and
 * formatted amount. On creation it subscribes handleAction to the balance view model and asks the
 * host UserBalanceActivity to authenticate; onCreateView then looks up the table, header row,
 * title and progress bar. A ShowTransactionList event rebuilds the rows below the header through
 * populateContent, while a ShowError event shows a long toast. The progress bar is shown on every
 * start and hidden once a non-null list has been rendered.
 */
package com.seldafen.requ.features.user_balance;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseUser;
import com.seldafen.base.app.APLogger;
import com.seldafen.base.app.install_key.GetInstallKeyInteractor;
import com.seldafen.base.user.payment.Cash;
import com.seldafen.base.user.payment.transactions.Transaction;
import com.seldafen.requ.BaseAccountActivity;
import com.seldafen.requ.R;

import java.text.DateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

import app.gift.CurrencyFormatter;
import app.gift.ViewModelFactories;
import kotlin.Lazy;

public class UserBalanceBottomSheet extends ComponentBottomSheet {


    @Inject
    GetInstallKeyInteractor installKeyInteractor;

    /**
     * Resolved only on the first getValue call, which onCreate makes when subscribing.
     */
    private final Lazy<UserBalanceTransactionViewModel> viewModel = ViewModelFactories.INSTANCE.userBalanceViewModel(this);
    private ProgressBar progressBar;
    private TextView titleView;
    private TableRow headerRow;
    private TableLayout transactionTable;
    private FirebaseUser firebaseUser;

    // Called when the called view model requests action from this fragment
    private Unit handleAction(TransactionListEvent action) {
        APLogger.INSTANCE.d("onUserBalanceAction(), action=" + action, "UserBalanceBottomSheet");
        // The two checks are independent; an event of any other type is only logged.
        if (action instanceof TransactionListEvent.ShowTransactionList) {
            var event = (TransactionListEvent.ShowTransactionList) action;

            this.populateContent(event.getTransactionList());
        }
        if (action instanceof TransactionListEvent.ShowError) {
            var event = (TransactionListEvent.ShowError) action;
            BaseAccountActivity.showToastOnMainThread(getActivity(), getString(event.getAlertRes().getId()), Toast.LENGTH_LONG);
        }
        return Unit.INSTANCE;
    }

    /**
     * Appends one TableRow to tl with one TextView per value and returns the same table. Column
     * alignment follows each value's position: with populateContent's three values, the date and
     * type align to the start and the amount aligns to the end, while a fourth or later value
     * would be centered.
     */
    private TableLayout addTransactionRow(TableLayout tl, String... values) {
        // Views are built with the application context, so the host activity must still be
        // attached; a null getActivity() throws NullPointerException here.
        Context applicationContext = getActivity().getApplicationContext();
        TableRow tr = new TableRow(applicationContext);
        TableRow.LayoutParams ll_wrap = new TableRow.LayoutParams();
        ll_wrap.height = TableRow.LayoutParams.WRAP_CONTENT;
        ll_wrap.width = TableRow.LayoutParams.WRAP_CONTENT;

        int i = 0;
        for (String value : values) {
            // The counter is 1-based after this increment, matching the case labels below.
            i++;
            TableRow.LayoutParams ll_wrap_inner = new TableRow.LayoutParams();
            ll_wrap_inner.height = TableRow.LayoutParams.WRAP_CONTENT;
            ll_wrap_inner.width = TableRow.LayoutParams.WRAP_CONTENT;

            switch (i) {
                case 1:
                case 2:
                    ll_wrap_inner.gravity = Gravity.START;
                    break;
                case 3:
                    ll_wrap_inner.gravity = Gravity.END;
                    break;
                default:
                    ll_wrap_inner.gravity = Gravity.CENTER;
                    break;
            }
            TextView textViewDate = new TextView(applicationContext);
            textViewDate.setText(value);
            textViewDate.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary));
            // Padding is given in raw pixels, not dp.
            textViewDate.setPadding(3, 3, 3, 3);
            tr.addView(textViewDate, ll_wrap_inner);
        }
        tl.addView(tr, ll_wrap);
        return tl;
    }

    /**
     * Maps an upper-cased transaction type to its string resource and falls back to the raw type
     * for unknown values; for example, "Survey Complete" becomes the survey-complete string, while
     * "BONUS" is returned unchanged. A null type makes toUpperCase throw, and the catch turns that
     * into a null result; a getString failure likewise returns the raw type.
     */
    private String localizeType(String type) {
        String result;

        try {
            // toUpperCase() uses Locale.ROOT, so matching does not depend on the device locale.
            switch (type.toUpperCase(Locale.ROOT)) {
                case "SURVEY ATTEMPT": result = getString(R.string.user_balance_transaction_survey_attempt); break;
                case "SURVEY INCOMPLETE": result = getString(R.string.user_balance_transaction_survey_incomplete); break;
                case "SURVEY SCREEN OUT": result = getString(R.string.user_balance_transaction_survey_screen_out); break;
                case "SURVEY UNAVAILABLE": result = getString(R.string.user_balance_transaction_survey_unavailable); break;
                case "SURVEY COMPLETE": result = getString(R.string.user_balance_transaction_survey_complete); break;
                case "SURVEY DECLINED": result = getString(R.string.user_balance_transaction_survey_declined); break;
                case "SURVEY RESPONSE": result = getString(R.string.user_balance_transaction_survey_response); break;
                case "SURVEY BROKEN": result = getString(R.string.user_balance_transaction_survey_broken); break;
                case "IN APP PURCHASE": result = getString(R.string.user_balance_transaction_in_app_purchase); break;
                case "RESERVE RESPONSES": result = getString(R.string.user_balance_transaction_reserve_responses); break;
                case "PAYMENT": result = getString(R.string.user_balance_transaction_payment); break;
                case "INVITE REFERRAL BONUS": result = getString(R.string.user_balance_transaction_invite_referral_bonus); break;
                case "ACCOUNT TERMINATED": result = getString(R.string.user_balance_transaction_account_terminated); break;
                case "ACCOUNT INACTIVE": result = getString(R.string.user_balance_transaction_account_inactive); break;
                case "SELNETRA GOODWILL": result = getString(R.string.user_balance_transaction_selnetra_goodwill); break;
                case "PAYMENT REVERSAL": result = getString(R.string.user_balance_transaction_payment_reversal); break;
                case "TRANSFER": result = getString(R.string.user_balance_transaction_transfer); break;
                default:
                    result = type;
                    break;
            }
        } catch (Exception e) {
            result = type;
        }

        return result;
    }

    /**
     * Called from handleAction. A null list returns before the progress bar is hidden, while an
     * empty list leaves the table as it was and only hides the progress bar.
     */
    public void populateContent(List<Transaction> txList) {
        APLogger.INSTANCE.d("populateContent", "UserBalanceBottomSheet");
        if (txList == null) {
            return;
        }
        APLogger.INSTANCE.d(String.valueOf(txList.size()), "UserBalanceBottomSheet");
        if (txList.size() > 0) {
            // The table and header are made visible only when there is at least one transaction.
            transactionTable.setVisibility(View.VISIBLE);
            headerRow.setVisibility(View.VISIBLE);
            // Keep the header row, drop all previously added transaction rows
            if (transactionTable.getChildCount() > 1) {
                this.transactionTable.removeViews(1,
                        transactionTable.getChildCount() - 1);
            }
            // Formats timestamps in short date and time style for the default locale; the
            // formatter is created once per call rather than once per row.
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
            for (Transaction tx : txList) {
                // Compared by reference to the shared undefined Cash instance; such transactions
                // get no row but do not stop the loop.
                if (tx.getCash() == Cash.Companion.getUndefined()) {
                    continue;
                }
                // Row values are date, localized type and amount, in that order, which sets their
                // column alignment in addTransactionRow.
                this.transactionTable = addTransactionRow(transactionTable,
                        df.format(tx.getLegacyTimestamp()),
                        localizeType(tx.getType().getValue()),
                        CurrencyFormatter.formatCurrency(tx.getCash().getAmount(), tx.getCash().getCurrencyCode()));
            }
        }
        progressBar.setVisibility(View.GONE);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelFactories.INSTANCE.observeUserBalance(this, (UserBalanceTransactionViewModel) viewModel.getValue(), this::handleAction);
        APLogger.INSTANCE.d("Created, viewModel=" + viewModel.getValue(), "UserBalanceBottomSheet");

        // Casts the host to UserBalanceActivity, so this sheet can only be shown from that
        // activity; any other host throws ClassCastException here.
        firebaseUser = ((UserBalanceActivity) getActivity()).startAuthentication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_user_balance, container, false);
        // The fields set here stay null until onCreateView runs, and both populateContent and
        // onStart depend on them.
        titleView = (TextView) v.findViewById(R.id.user_balance_title);
        transactionTable = (TableLayout) v.findViewById(R.id.user_balance_table);
        headerRow = (TableRow) v.findViewById(R.id.user_balance_table_header_row);
        progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
        APLogger.INSTANCE.d("onCreateView", "UserBalanceBottomSheet");
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        APLogger.INSTANCE.d("Started", "UserBalanceBottomSheet");
        // Shown on every start, including a return from the background, and hidden again only by
        // populateContent.
        this.progressBar.setVisibility(View.VISIBLE);
    }
}
