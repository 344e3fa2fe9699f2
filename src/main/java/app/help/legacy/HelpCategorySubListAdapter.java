/*
 * List adapter for the entries of a help category, mixing section headers and clickable question
 * rows. An entry with a category id is a row and one without is a header; the same test picks both
 * the view type and the layout, so recycled views always match. Tapping a row opens
 * LegacyHelpActivitySub with the entry's help question passed as JSON.
 */
package app.help.legacy;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldafen.base.Constants;
import com.seldafen.base.app.APLogger;
import com.seldafen.requ.R;
import com.seldafen.requ.features.help.LegacyHelpActivitySub;
import com.seldafen.requ.features.help.LocalHelpQuestion;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.SerializersKt;

public class HelpCategorySubListAdapter extends BaseAdapter {
    /**
     * Copied at construction, so later changes to the caller's list are not seen.
     */
    private final List<LocalHelpCategory> items = new ArrayList<LocalHelpCategory>();
    Activity activity;

    public HelpCategorySubListAdapter(List<LocalHelpCategory> categories, Activity activity) {
        this.activity = activity;
        items.addAll(categories);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every position reports 0, so ids do not tell entries apart.
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        LocalHelpCategory category = items.get(i);

        // Type 1 for rows with a category id and 0 for section headers; this must agree with the
        // layout choice in getView.
        return category.getCategoryId() != null ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        LayoutInflater inflater = activity.getLayoutInflater();
        LocalHelpCategory category = items.get(i);
        HelpCategorySubListAdapter.SubItemViewHolder holder;

        if (convertView == null) {
            // With a null parent, the layout params of the XML root are not applied here.
            convertView = inflater.inflate(category.getCategoryId() != null ? R.layout.help_category_sub_item : R.layout.help_category_sub_section, null);

            holder = new HelpCategorySubListAdapter.SubItemViewHolder();
            holder.container = (RelativeLayout)convertView.findViewById(R.id.subItemContainer);
            holder.titleView = (TextView)convertView.findViewById(R.id.questionText);

            convertView.setTag(holder);
        } else {
            holder = (HelpCategorySubListAdapter.SubItemViewHolder)convertView.getTag();
        }

        holder.titleView.setText(category.getCategoryText());

        // Headers get no listener; because recycling stays within a view type, a header never
        // reuses a row's listener.
        if (category.getCategoryId() != null) {
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    APLogger.INSTANCE.d("Category clicked: " + category.getCategoryId(), "HelpCategorySubListAdapter");

                    Intent intent = new Intent(activity, LegacyHelpActivitySub.class);

                    // The help question is sent as a JSON string under HELP_QUESTION.
                    intent.putExtra("HELP_QUESTION", Constants.INSTANCE.getJson().encodeToString(SerializersKt.serializer(LocalHelpQuestion.class), category.getHelpQuestion()));
                    activity.startActivity(intent);
                }
            });
        }

        return convertView;
    }

    private class SubItemViewHolder {
        TextView titleView;
        RelativeLayout container;

        private SubItemViewHolder() {
        }
    }
}
