/*
 * Binds gift options into RecyclerView cards that show a label and an image, plus an
 * insufficient-balance message when the balance is below the option's amount. onCreateViewHolder
 * inflates a card, builds a GiftOptionViewHolder and gives it the adapter's click listener.
 * onBindViewHolder casts the holder and passes it to bindGiftOption for the row at that position.
 * A tap on a card goes from the holder to OnGiftOptionClickListener with the holder's adapter
 * position.
 */
package app.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldafen.base.user.payment.gift.GiftOptionDb;
import com.seldafen.requ.R;
import com.seldafen.requ.features.user_balance.UserBalanceActivity;

import java.util.List;

public class GiftOptionAdapter extends RecyclerView.Adapter {
    /**
     * Per adapter; handed to each holder this adapter creates.
     */
    private final OnGiftOptionClickListener clickListener;
    /**
     * Raw List. Each element is cast to GiftOptionDb when bound, so an element of another type
     * throws ClassCastException.
     */
    final private List options;
    final private Context context;
    final private double balance;

    /**
     * Receives the adapter position of the tapped card and the card's view.
     */
    public interface OnGiftOptionClickListener{
        void onItemClick(int position, View v);
    }

    public static class GiftOptionViewHolder extends RecyclerView.ViewHolder{
        Context context;
        TextView nameView, amountView;
        ImageView imageView;
        /**
         * Assigned by onCreateViewHolder after construction, not by the constructor.
         */
        OnGiftOptionClickListener clickListener;

        public GiftOptionViewHolder(View itemView, Context context){
            super(itemView);

            this.context = context;

            itemView.setClickable(true);
            itemView.setOnClickListener(this::onItemClicked);

            nameView = itemView.findViewById(R.id.tv_title);
            // This view holds the insufficient-balance text, not the price.
            amountView = itemView.findViewById(R.id.tv_insuff_funds);
            imageView = itemView.findViewById(R.id.iv_cart);
        }

        private void onItemClicked(View view) {
            // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) if the item left the
            // adapter before the click was handled.
            clickListener.onItemClick(getAdapterPosition(), view);
        }
    }

    GiftOptionAdapter(List options,
                                   Context context, OnGiftOptionClickListener clickListener, double balance){
        this.options = options;
        this.context = context;
        this.clickListener = clickListener;
        this.balance = balance;
    }

    @Override
    public int getItemCount(){
        return options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates GiftOptionViewHolder.
        GiftOptionViewHolder giftHolder = (GiftOptionViewHolder)holder;
        bindGiftOption(giftHolder, position);
    }

    public void bindGiftOption(GiftOptionViewHolder holder, int position){
        String label;
        GiftOptionDb opt = (GiftOptionDb)options.get(position);

        // The shown label comes from getPaymentTypeLabel applied to the option name, not from the
        // raw name.
        label = UserBalanceActivity.getPaymentTypeLabel(opt.getOptionName(), context );

        holder.nameView.setText(label);

        Glide.with(context)
                .load(((GiftOptionDb) options.get(position)).getImageUrl())
                .placeholder(R.drawable.blank)
                .into(holder.imageView);

        // insufficent balance message
        if(balance < opt.getAmt()){
            // Example: a balance of 10.0 against an amount of 15.0 shows the message; equal values
            // hide it.
            holder.amountView.setText(String.format(context.getString(R.string.insufficient_balance),
                    CurrencyFormatter.formatCurrency(opt.getAmt(), opt.getCcy())));
            holder.amountView.setVisibility(View.VISIBLE);
        }
        else{
            // Both branches set visibility because holders are recycled, so a reused card must not
            // keep an earlier row's message.
            holder.amountView.setVisibility(View.GONE);
        }

    }

    @Override
    public GiftOptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent's context so the layout params suit the RecyclerView. The
        // holder gets the adapter's context.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.payment_reload_item_card, viewGroup, false);
        GiftOptionViewHolder holder = new GiftOptionViewHolder(v, context);
        holder.clickListener = clickListener;
        return holder;
    }
}
