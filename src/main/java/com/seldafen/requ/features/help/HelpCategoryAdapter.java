/*
 * ListView adapter over a raw List whose elements must be LocalHelpCategory. getView inflates or
 * reuses a row, sets the category text and sends clicks to the listener with that category's id.
 */
package com.seldafen.requ.features.help;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.help.legacy.LocalHelpCategory;

import com.seldafen.requ.R;

import java.util.List;

/**
 * The top-level help categories of the legacy help screen; a tap reports the category's id.
 */
public class HelpCategoryAdapter extends BaseAdapter {

    public interface OnCategoryClickListener {
        void onCategoryClick(Long categoryId, View v);
    }

    /**
     * The list is kept as passed, without a copy, so getCount and getView read the caller's later
     * changes to it.
     */
    private final List categories;
    private final Activity activity;
    private final OnCategoryClickListener listener;

    public HelpCategoryAdapter(List categories, Activity activity, OnCategoryClickListener listener) {
        this.categories = categories;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart, and the category id reaches the
        // listener through the click instead.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.help_category_sub_item, parent, false);
        }
        // This unchecked cast throws ClassCastException if the list holds anything else.
        LocalHelpCategory category = (LocalHelpCategory) categories.get(position);
        ((TextView) convertView.findViewById(R.id.questionText)).setText(category.getCategoryText());
        // Rebound on every call, so a recycled row reports its current category.
        convertView.findViewById(R.id.subItemContainer)
                .setOnClickListener(v -> listener.onCategoryClick(category.getCategoryId(), v));
        return convertView;
    }
}
