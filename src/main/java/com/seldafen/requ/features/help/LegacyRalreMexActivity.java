/*
 * Asks the view model for the user's help cases while a progress bar is shown, then fills the list
 * through a RalreMexAdapter or shows the error as a toast.
 */
package com.seldafen.requ.features.help;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import app.help.legacy.RalreMexAdapter;

import com.seldafen.requ.BaseAccountActivity;
import com.seldafen.requ.R;
import com.seldafen.requ.RequFlows;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * The legacy list of the user's help cases; picking one returns it to the caller (RalreMexAdapter
 * sets the result and finishes).
 */
public class LegacyRalreMexActivity extends LegacyRalreMexActivityBase {

    private final Lazy<LegacyRalreMexViewModel> viewModel = RequFlows.INSTANCE.legacyRalreMexViewModel(this);

    @Override
    public String getTag2() {
        return "LegacyRalreMexActivity";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_legacy_ralremex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequFlows.INSTANCE.observeLegacyRalreMex(this, viewModel.getValue(), (action) -> onAction(action));
        findViewById(R.id.progressbar).setVisibility(View.VISIBLE);
        viewModel.getValue().loadCases();
    }

    private Unit onAction(RalreMexEvent action) {
        // Any event ends the loading state, whether it carries cases or an error.
        findViewById(R.id.progressbar).setVisibility(View.GONE);
        if (action instanceof RalreMexEvent.ShowRalreMex) {
            ListView listView = findViewById(R.id.idList);
            // Each ShowRalreMex sets a new adapter, so the list shows only the latest cases.
            listView.setAdapter(new RalreMexAdapter(((RalreMexEvent.ShowRalreMex) action).getHelpCaseList(), this));
        }
        if (action instanceof RalreMexEvent.ShowError) {
            // The alert resource's id is resolved as a string resource to give the toast text.
            BaseAccountActivity.showToastOnMainThread(this,
                    getString(((RalreMexEvent.ShowError) action).getAlertRes().getId()), Toast.LENGTH_LONG);
        }
        return Unit.INSTANCE;
    }
}
