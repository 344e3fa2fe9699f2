/*
 * List adapter that shows surveys so the user can choose one. Each row shows a source logo tinted
 * by source, the reward amount, the loi text, a five-star rating, a label and the start date.
 * Tapping a row returns the survey's UUID string to the calling activity as a RESULT_OK result and
 * closes the screen.
 */
package app.help.legacy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.seldafen.base.legacy_survey.LegacySurveyDb;
import com.seldafen.requ.R;

import app.gift.CurrencyFormatter;

import java.text.DateFormat;
import java.util.List;

public class SurveyAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; elements must be LegacySurveyDb or getView throws
     * ClassCastException.
     */
    private final List surveys;
    Activity activity;

    public SurveyAdapter(Activity activity, List surveys) {
        this.activity = activity;
        this.surveys = surveys;
    }

    public int getCount() {
        return this.surveys.size();
    }

    public Object getItem(int position) {
        return this.surveys.get(position);
    }

    public long getItemId(int position) {
        return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = this.activity.getLayoutInflater();
        LegacySurveyDb survey = (LegacySurveyDb)this.surveys.get(position);
        SurveyAdapter.SurveyViewHolder holder;
        // View lookups happen only on first inflation; recycled rows reuse the holder stored in
        // the tag.
        if (convertView == null) {
            holder = new SurveyAdapter.SurveyViewHolder();
            convertView = inflater.inflate(R.layout.help_survey_item, null);
            holder.container = (ViewGroup)convertView.findViewById(R.id.surveyItemContainer);
            holder.ratingBar = (RatingBar)convertView.findViewById(R.id.itemRatingBar);
            holder.loiView = (TextView)convertView.findViewById(R.id.loiText);
            holder.amountView = (TextView)convertView.findViewById(R.id.amountView);
            holder.logoView = (ShapeableImageView)convertView.findViewById(R.id.surveyLogoView);
            holder.dateView = (TextView)convertView.findViewById(R.id.surveyDate);
            holder.labelView = (TextView)convertView.findViewById(R.id.labelView);
            convertView.setTag(holder);
        } else {
            holder = (SurveyAdapter.SurveyViewHolder)convertView.getTag();
        }

        // A null or PROFILE source is treated as "A" with the logo_requ_a logo; any other source
        // is upper-cased so "mc" matches the MC case, and keeps logo_requ_mc unless it is OFFERS.
        String source = "A";
        Drawable logo = this.activity.getResources().getDrawable(R.drawable.logo_requ_mc);
        if (survey.getSource() != null && !survey.getSource().equalsIgnoreCase("PROFILE")) {
            source = survey.getSource().toUpperCase();
        } else {
            logo = this.activity.getResources().getDrawable(R.drawable.logo_requ_a);
        }

        // Each part is null-checked, so a row layout may omit any of these views.
        if (holder.logoView != null) {
            // Fallback tint for sources with no case below, such as an unknown name.
            int color = this.activity.getResources().getColor(R.color.teritary_color);
            // A String switch compares with equals and is case-sensitive; the upper-casing above
            // is what lets source names match.
            switch (source) {
                case "OFFERS":
                    color = this.activity.getResources().getColor(R.color.OFFERS);
                    // OFFERS also swaps in its own logo.
                    logo = this.activity.getResources().getDrawable(R.drawable.logo_offers);
                    break;
                // INBRAIN and DYNATA share one tint.
                case "INBRAIN":
                case "DYNATA":
                    color = this.activity.getResources().getColor(R.color.INBRAIN);
                    break;
                case "A":
                    color = this.activity.getResources().getColor(R.color.A);
                    break;
                case "MC":
                    color = this.activity.getResources().getColor(R.color.MC);
                    break;
                case "PS":
                    color = this.activity.getResources().getColor(R.color.PS);
                    break;
                case "SSI":
                    color = this.activity.getResources().getColor(R.color.SSI);
                    break;
                case "CINT":
                    color = this.activity.getResources().getColor(R.color.CINT);
                    break;
                case "LUCID":
                    color = this.activity.getResources().getColor(R.color.LUCID);
                    break;
                case "PRODEGE":
                    color = this.activity.getResources().getColor(R.color.PRODEGE);
                    break;
                case "POLLFISH":
                    color = this.activity.getResources().getColor(R.color.POLLFISH);
                    break;
                default:
                    break;
            }

            // SRC_IN replaces the background's colour with the tint while keeping its alpha, so
            // the background keeps its shape but takes the source colour.
            holder.logoView.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            holder.logoView.setImageDrawable(logo);
        }

        if (holder.amountView != null) {
            // Formatting of amount, currency and panel key is left to CurrencyFormatter.
            holder.amountView.setText(CurrencyFormatter.formatAmount(survey.getAmt(), survey.getCcy(), survey.getPanelKey()));
        }

        if (holder.loiView != null) {
            // Rows without a loi hide the view with GONE, so it takes no space.
            if (survey.getLoi() != null) {
                holder.loiView.setText(String.format(this.activity.getString(R.string.offer_item_info_loi), new Object[]{survey.getLoi()}));
                holder.loiView.setVisibility(View.VISIBLE);
            } else {
                holder.loiView.setVisibility(View.GONE);
            }
        }

        if (holder.ratingBar != null) {
            if (survey.getIr() != null) {
                // The value is capped at 100 and divided by 20 for a five-star bar: 70 gives 3.5
                // stars, and 150 is capped to 100 and gives 5.0. Values under 0 are not clamped.
                holder.ratingBar.setRating((float)Math.min(survey.getIr(), 100) / 20.0F);
                holder.ratingBar.setVisibility(View.VISIBLE);
            } else {
                holder.ratingBar.setVisibility(View.GONE);
            }
        }

        TextView labelView;
        if (holder.labelView != null) {
            // Label precedence: a PROFILE source, then an OFFERS source, then a PROFILE quota id;
            // all comparisons ignore case.
            if (survey.getSource() != null && survey.getSource().equalsIgnoreCase("PROFILE")) {
                labelView = holder.labelView;
                labelView.setText(R.string.profile_survey);
                holder.labelView.setVisibility(View.VISIBLE);
            } else if (survey.getSource() != null && survey.getSource().equalsIgnoreCase("OFFERS")) {
                labelView = holder.labelView;
                labelView.setText(R.string.offer_source_title);
                holder.labelView.setVisibility(View.VISIBLE);
            } else if (survey.getDbQuotaId() != null && survey.getDbQuotaId().equalsIgnoreCase("PROFILE")) {
                labelView = holder.labelView;
                labelView.setText(R.string.profile_survey);
                holder.labelView.setVisibility(View.VISIBLE);
            } else {
                // Cleared and made INVISIBLE rather than GONE, so the label still takes its space
                // in the layout and a recycled row shows no stale label.
                holder.labelView.setText("");
                holder.labelView.setVisibility(View.INVISIBLE);
            }
        }

        if (holder.dateView != null) {
            // Style 3 is DateFormat.SHORT for both date and time, in the device's default locale.
            DateFormat dateFormat = DateFormat.getDateTimeInstance(3, 3);
            if (survey.getStartDate() != null) {
                // The formatted start date fills the single placeholder of the help_date string.
                holder.dateView.setText(String.format(this.activity.getString(R.string.help_date), new Object[]{dateFormat.format(survey.getStartDate())}));
                holder.dateView.setVisibility(View.VISIBLE);
            } else {
                holder.dateView.setVisibility(View.GONE);
            }
        }

        // Returns the selected survey's id to the calling activity
        holder.container.setOnClickListener(view -> {
            Intent intent = new Intent();
            // Only the UUID as a string goes back, under the surveyId extra.
            intent.putExtra("surveyId", survey.getUuid().toString());
            // Set the result before finish so the caller receives it.
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        });
        return convertView;
    }

    private class SurveyViewHolder {
        ViewGroup container;
        ShapeableImageView logoView;
        RatingBar ratingBar;
        TextView loiView;
        TextView amountView;
        TextView labelView;
        TextView dateView;

        private SurveyViewHolder() {
        }
    }
}
