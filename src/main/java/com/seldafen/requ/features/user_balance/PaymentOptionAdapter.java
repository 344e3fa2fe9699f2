/*
 * Binds a list of payment options into a RecyclerView, one inflated row per option with a
 * localized title and an icon. The adapter hands its click listener to every holder it creates.
 * Each holder reports clicks back with its current adapter position and the clicked view.
 */
package com.seldafen.requ.features.user_balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldafen.base.app.APLogger;
import com.seldafen.base.user.payment.PaymentOption;
import com.seldafen.requ.R;

import java.util.List;

public class PaymentOptionAdapter extends RecyclerView.Adapter<PaymentOptionAdapter.PaymentOptionViewHolder> {

    /**
     * Untyped list; onBindViewHolder casts each element to PaymentOption, so any other element
     * type fails with ClassCastException at bind time.
     */
    private final List options;
    /**
     * Used for the title lookup in getPaymentTypeLabel and passed to each holder.
     */
    private final Context context;
    /**
     * Each adapter keeps the listener passed to its own constructor and hands it to the holders it
     * creates.
     */
    private final OnPaymentOptionClickListener clickListener;

    PaymentOptionAdapter(List options, Context context, OnPaymentOptionClickListener clickListener) {
        this.options = options;
        this.context = context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public PaymentOptionAdapter.PaymentOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent to get layout params but is not attached, since
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_payment_option, parent, false);
        PaymentOptionViewHolder holder = new PaymentOptionViewHolder(view, context);
        holder.clickListener = clickListener;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentOptionAdapter.PaymentOptionViewHolder viewHolder, int position) {
        PaymentOption option = (PaymentOption) options.get(position);
        TextView titleView = viewHolder.titleView;

        String paymentTypeLabel = UserBalanceActivity.getPaymentTypeLabel(option.getOptionName(), context);
        titleView.setText(paymentTypeLabel);

        // The icon lookup sits in its own try block, so a failure there is logged and recorded
        // while the title that was already set stays visible.
        try {
            ImageView imageView = viewHolder.iconView;
            int iconRes = option.getPaymentType().getIconRes();
            imageView.setImageResource(iconRes);
        } catch (Throwable t) {
            APLogger.INSTANCE.i("Failed to load: " + option, true, "PaymentOptionAdapter");
            APLogger.INSTANCE.recordException(t);
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static class PaymentOptionViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView iconView;
        Context context;
        OnPaymentOptionClickListener clickListener;

        public PaymentOptionViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            itemView.setClickable(true);
            // Clicks go through onItemClicked, so the position is read at tap time rather than
            // when the holder was built.
            itemView.setOnClickListener(view -> PaymentOptionViewHolder.this.onItemClicked(view));
            this.titleView = (TextView) itemView.findViewById(R.id.option_title);
            this.iconView = (ImageView) itemView.findViewById(R.id.option_image);
        }

        /**
         * Relies on clickListener, which onCreateViewHolder sets right after constructing the
         * holder.
         */
        private void onItemClicked(View view) {
            clickListener.onItemClick(getAdapterPosition(), view);
        }
    }

    public interface OnPaymentOptionClickListener {
        void onItemClick(int position, View v);
    }
}
