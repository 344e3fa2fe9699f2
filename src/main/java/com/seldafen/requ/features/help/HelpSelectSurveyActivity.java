/*
 * Lists recent legacy surveys from the local database. onCreate runs refreshSurveys through
 * APDatabaseHelper.withDao, which loads the surveys into the surveys field, and the list is bound
 * to the ListView only when at least one survey came back; otherwise the ListView gets no adapter.
 * Back and the toolbar home button both just finish the activity.
 */
package com.seldafen.requ.features.help;

import app.help.legacy.SurveyAdapter;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.seldafen.base.app.APLogger;
import com.seldafen.base.app.database.APDatabaseHelper;
import com.seldafen.base.legacy_survey.LegacySurveyDb;
import com.seldafen.requ.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class HelpSelectSurveyActivity extends HelpSelectSurveyBase {

    private ListView listView;
    private SurveyAdapter adapter;
    private List surveys;

    @Override
    public String getTag2() {
        return "HelpSelectSurveyActivity";
    }

    @Override
    protected int getLayoutResId() {
        return com.seldafen.requ.R.layout.activity_help_select_survey_list;
    }

    /**
     * The dao passed in is not used; loading goes through loadSurveys, which obtains its own dao.
     */
    private Unit refreshSurveys(Dao dao) {
        surveys = loadSurveys();
        return Unit.INSTANCE;
    }

    /**
     * Newest start date first, capped at 15 rows, keeping only rows whose startDate, amt, ccy and
     * panelKey are all non-null. A SQLException is logged and yields an empty list instead of
     * propagating.
     */
    private List querySurveys(Dao surveyDao) {
        try {
            QueryBuilder<LegacySurveyDb, String> surveyQueryBuilder = surveyDao.queryBuilder()
                    .orderBy("startDate", false)
                    .limit(15L);
            Where<LegacySurveyDb, String> where = surveyQueryBuilder.where();
            where.isNotNull("startDate").and().isNotNull("amt").and().isNotNull("ccy").and()
                    .isNotNull("panelKey");
            List<LegacySurveyDb> tmpList = surveyQueryBuilder.query();
            APLogger.INSTANCE.d("Queried successfully: " + tmpList.size(), getTag2());
            return tmpList;
        } catch (SQLException e) {
            APLogger.INSTANCE.e("QuerySurvey: " + e.getMessage(), e, getTag2());
        }
        return new ArrayList();
    }

    private List loadSurveys() {
        return APDatabaseHelper.Companion.withDao(this, LegacySurveyDb.class, (dao) -> querySurveys(dao));
    }

    public void showSurveys() {
        listView = (ListView) findViewById(R.id.idList);
        // surveys must be set before this; onCreate calls it only after a non-empty load.
        adapter = new SurveyAdapter(this, surveys);
        listView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_settings is consumed with no effect.
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        APDatabaseHelper.Companion.withDao(this, LegacySurveyDb.class, (dao) -> refreshSurveys(dao));

        if (surveys != null &&
                surveys.size() > 0) {
            showSurveys();
        }
    }
}
