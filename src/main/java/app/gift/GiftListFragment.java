/*
 * Lists gift options from the database in sortOrder and answers a tap in one of two ways: it warns
 * that the balance is too low, or it opens the option's details in the host activity. onStart
 * reads "balanceAmt" from the arguments and runs queryGiftOptions, which stores the query result
 * in giftOptions. It then builds a GiftOptionAdapter over that list, passing the balance and a
 * click listener. The listener maps the tapped position back to giftOptions and calls
 * handleSelectedGift, which compares the balance with the option's amount.
 */
package app.gift;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.dao.Dao;
import com.seldafen.base.app.APLogger;
import com.seldafen.base.app.database.APDatabaseHelper;
import com.seldafen.base.user.payment.SyncGetPaymentOptionsWorker;
import com.seldafen.base.user.payment.gift.GiftOptionDb;
import com.seldafen.requ.R;
import com.seldafen.requ.features.request_payment.RequestPaymentActivity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class GiftListFragment extends Fragment {
    /**
     * Starts empty, so the adapter and the click handler have a list even if the first query
     * fails.
     */
    private List<GiftOptionDb> giftOptions = new ArrayList<>();
    private GiftOptionAdapter adapter;
    /**
     * Set from "balanceAmt" and 0 when that is absent, so every option with a positive amount
     * counts as unaffordable.
     */
    private double balance = 0;

    /**
     * An empty or null result schedules a payment options sync so a later load can fill the list.
     * Without a context nothing is scheduled. On SQLException giftOptions is left unchanged (empty
     * before the first load).
     */
    private Unit loadGiftOptions(Context context, Dao<GiftOptionDb, ?> dao){
        try {
            // Sorted ascending by the sortOrder column. This is the display order and the order
            // that positions index into.
            giftOptions = dao.queryBuilder().orderBy("sortOrder", true).query();
            if(giftOptions == null || giftOptions.size() == 0){
                if(context != null){
                    SyncGetPaymentOptionsWorker.Companion.schedule(context);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE; // closure must return unit explicitly
    }

    private void queryGiftOptions() {
        Context context = getContext();
        // getContext() can return null when the fragment is detached; loadGiftOptions checks for
        // that before scheduling a sync.
        APDatabaseHelper.Companion.withDao(context, GiftOptionDb.class, (dao) -> loadGiftOptions(context, dao));
    }

    private void handleSelectedGift(GiftOptionDb giftOption){
        APLogger.INSTANCE.d("Selected " + giftOption.getOptionName(), "GiftListFrag");


        // Example: with a balance of 20.0, an option of 25.0 takes the dialog branch, while an
        // option of 20.0 or less opens the details.
        if(balance < giftOption.getAmt()){
            // show insufficient balance dialog
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogStyle);
                // The insufficient_balance string is used as a format pattern and receives the
                // amount formatted in the option's currency.
                builder.setMessage(String.format(getString(R.string.insufficient_balance), CurrencyFormatter.formatCurrency(giftOption.getAmt(), giftOption.getCcy())))
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();

                            }
                        });
                // No dialog is created or shown once the activity is finishing.
                if (!getActivity().isFinishing()) {
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                return;
            }
            catch (Exception e){
                APLogger.INSTANCE.d("Unable to display dialog for insufficient balance", "GiftListFrag");
            }
        }
        else {
            // The cast to RequestPaymentActivity sits inside the try, so a different host, or
            // none, only produces a log line.
            FragmentActivity activity = getActivity();
            try {
                ((RequestPaymentActivity)activity).showGiftCardDetails(giftOption);
            }
            catch (Exception e){
                APLogger.INSTANCE.d("Unable to show gift card detail fragment", "GiftListFrag");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_gift_option_list,
                container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // query options
        ProgressBar progressBar = getView().findViewById(R.id.select_gift_list_progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        Bundle bundle = getArguments();
        if(bundle != null) {
            // Read before the adapter is built, because the adapter keeps the balance it gets at
            // construction.
            balance = bundle.getDouble("balanceAmt", 0);
        }

        queryGiftOptions();

        // populate gift options list
        try {
            RecyclerView giftOptionsRecyclerView =
                    getView().findViewById(R.id.rv_giftObject);
            // The adapter receives the list that giftOptions holds at this moment. The click
            // listener reads the field when the click happens.
            adapter = new GiftOptionAdapter(giftOptions, getContext(), new GiftOptionAdapter.OnGiftOptionClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // The position is the holder's getAdapterPosition() value, passed on by
                    // GiftOptionAdapter.
                    handleSelectedGift(giftOptions.get(position));
                }
            }, balance);

            giftOptionsRecyclerView.setAdapter(adapter);
            // A vertical, non-reversed list with one item per row.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            giftOptionsRecyclerView.setLayoutManager(layoutManager);

            // Evaluates to 16 pixels. It is passed with a column count of 1.
            int spacingInPixels = 1 * 16;
            GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(spacingInPixels, 1);
            // Added once: onStart runs again on the same view each time the user comes back.
            if (giftOptionsRecyclerView.getItemDecorationCount() == 0) {
                giftOptionsRecyclerView.addItemDecoration(spacingItemDecoration);
            }

        }
        catch (Exception e){
            // A failure anywhere while wiring the list is only logged; the progress bar is still
            // hidden below.
            APLogger.INSTANCE.d("Unable to populate giftOptionsRecyclerViewAdapter", "GiftListFrag");
        }

        progressBar.setVisibility(View.GONE);
    }


}
