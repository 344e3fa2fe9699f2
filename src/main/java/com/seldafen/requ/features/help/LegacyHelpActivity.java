/*
 * Shows help questions grouped by category. Each onResume shows the spinner and asks
 * LegacyHelpViewModel to load questions; ShowHelpQuestions events go to setQuestions, which
 * rebuilds categoryItems and questionsByCategory and calls showCategories, while ShowError hides
 * the spinner and shows a toast. HelpCategoryFragment is hosted in fragment_container; a category
 * click either opens help cases in LegacyHelpActivitySub or pushes HelpCategorySubFragment onto
 * the back stack. A fixed deep-link URI in the launching intent or a new intent also opens help
 * cases.
 */
package com.seldafen.requ.features.help;

import app.help.legacy.HelpCategoryFragment;
import app.help.legacy.HelpCategorySubFragment;
import app.help.legacy.HelpCategorySubListAdapter;
import app.help.legacy.LocalHelpCategory;

import app.navigation.Destination;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.seldafen.base.Constants;
import com.seldafen.base.app.APLogger;
import com.seldafen.base.user.help.HelpQuestion;
import com.seldafen.requ.BaseAccountActivity;
import com.seldafen.requ.R;
import com.seldafen.requ.RequFlows;
import com.seldafen.requ.features.home.HomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

/**
 * An activity presenting a list of help questions
 */
public class LegacyHelpActivity extends LegacyHelpActivityBase {

    /**
     * Top-level list: one entry per distinct category, in the order each category first appears in
     * the loaded questions. The same instance is handed to the category adapter.
     */
    private final List categoryItems = new ArrayList();
    /**
     * Maps a category id to its rows: a header row with a null id and the category text, then one
     * row per question in that category.
     */
    private final HashMap questionsByCategory = new HashMap<Long, List<LocalHelpCategory>>();
    private final Lazy<LegacyHelpViewModel> viewModel = RequFlows.INSTANCE.legacyHelpViewModel(this);

    @Override
    public String getTag2() {
        return "HelpActivity";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_legacy_help;
    }

    private Unit onAction(HelpQuestionsEvent action) {
        APLogger.INSTANCE.d("onLegacyHelpAction(), action=" + action, getTag2());

        if (action instanceof HelpQuestionsEvent.ShowHelpQuestions) {
            this.setQuestions(((HelpQuestionsEvent.ShowHelpQuestions) action).getHelpQuestionList());
        }

        if (action instanceof HelpQuestionsEvent.ShowError) {
            this.setLoading(false);
            BaseAccountActivity.showToastOnMainThread(this,
                    getString(((HelpQuestionsEvent.ShowError) action).getAlertRes().getId()),
                    Toast.LENGTH_LONG);
        }

        return Unit.INSTANCE;
    }

    /**
     * Encodes a blank LocalHelpQuestion whose type is help_case as JSON and passes it to
     * LegacyHelpActivitySub under the HELP_QUESTION extra.
     */
    private void openCases() {
        Intent intent = new Intent(this, LegacyHelpActivitySub.class);
        LocalHelpQuestion question = (new LocalHelpQuestion()).copyWithQuestionType("help_case");
        KSerializer<Object> stringSerializer = SerializersKt.serializer(LocalHelpQuestion.class);
        intent.putExtra("HELP_QUESTION",
                Constants.INSTANCE.getJson().encodeToString(stringSerializer, question));
        startActivity(intent);
    }

    private void handleIntent(Intent intent) {
        Uri data = intent.getData();
        APLogger.INSTANCE.d("intent uri: " + data, getTag2());
        // Matches the whole URI string, ignoring case; any other URI, or none, leaves the screen
        // on the category list.
        if (data != null && data.toString().equalsIgnoreCase("https://dl.surveys.example/help/opencases")) {
            this.openCases();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.handleIntent(intent);
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, not only the first, so returning from another screen refreshes
        // the list.
        super.onResume();
        this.setLoading(true);
        this.viewModel.getValue().loadQuestions();

    }

    public static void start(final Activity activity) {
        Intent intent = new Intent(activity, LegacyHelpActivity.class);
        activity.startActivity(intent);
    }

    public void onCategoryClicked(Long categoryId) {
        APLogger logger = APLogger.INSTANCE;
        logger.d("Top Category clicked: " + categoryId, getTag2());

        try {
            // Reads the header row of the clicked category, built from the first question seen in
            // it; if that question's type is help_case, cases open instead of the sub list. A
            // missing category or null type throws, is caught and logged, and the sub list is
            // shown anyway.
            List category = (List) questionsByCategory.get(categoryId);
            LocalHelpCategory localQuestion = (LocalHelpCategory) category.get(0);
            boolean isHelpCase = localQuestion.getHelpQuestion().getQuestionType()
                    .equalsIgnoreCase("help_case");
            logger.d("Category help case: " + isHelpCase
                            + ", category: " + localQuestion, getTag2());
            if (isHelpCase) {
                this.openCases();
                return;
            }
        } catch (Exception e) {
            APLogger.INSTANCE.d("Couldn't find category question type", getTag2());
        }

        HelpCategorySubFragment subFragment = new HelpCategorySubFragment();
        Bundle args = new Bundle();
        args.putLong("categoryId", categoryId);
        subFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, subFragment).addToBackStack(null).commit();
        // executePendingTransactions runs the replace now, so the sub fragment is attached before
        // this method returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    public void showCategories() {
        try {
            ListView listView = findViewById(R.id.idCategoryList);
            if (listView != null) {
                // The adapter reads categoryItems, filled by setQuestions before this runs.
                listView.setAdapter(new HelpCategoryAdapter(this.categoryItems, this,
                        new HelpCategoryAdapter.OnCategoryClickListener() {
                    @Override
                    public void onCategoryClick(Long categoryId, View v) {
                        onCategoryClicked(categoryId);
                    }
                }));
            }
        } catch (NullPointerException e) {
            this.showGenericError();
        }
        // The spinner is hidden whether the list or an error was shown.
        this.setLoading(false);
    }


    public void showQuestions(Long categoryId) {
        try {
            ListView detailList = findViewById(R.id.idCategoryDetailList);
            if (detailList != null) {
                // Rows come from questionsByCategory, header row first.
                detailList.setAdapter(new HelpCategorySubListAdapter((List) questionsByCategory.get(categoryId), this));
            }
        } catch (NullPointerException e) {
            this.showGenericError();
        }
        this.setLoading(false);
    }


    public void setLoading(boolean on) {

        ProgressBar progressBar = findViewById(R.id.progressbar);
        if (progressBar != null) {
            progressBar.setVisibility(on ? View.VISIBLE : View.GONE);
        }
    }

    public void setQuestions(List questions) {

        // A null or empty list changes nothing: the old categories stay and showCategories is not
        // called.
        if (questions != null &&
                questions.size() > 0) {
            // Example: questions in categories 5, 5, 7 with ids 11, 12, 21 give categoryItems for
            // 5 and 7, questionsByCategory[5] as header, 11, 12, and questionsByCategory[7] as
            // header, 21.
            Set<Long> categoryWrapper = new HashSet<>();
            categoryItems.clear();
            questionsByCategory.clear();


            Iterator iterator = questions.iterator();

            while (iterator.hasNext()) {
                HelpQuestion question = (HelpQuestion) iterator.next();
                LocalHelpQuestion localHelpQuestion = new LocalHelpQuestion(question);
                // The first question of a new category creates both the top-level entry and the
                // header-plus-question list; later ones append to that list.
                if (!categoryWrapper.contains(localHelpQuestion.getCategoryId())) {
                    categoryWrapper.add(localHelpQuestion.getCategoryId());
                    categoryItems.add(new LocalHelpCategory(localHelpQuestion.getLanguage(),
                            localHelpQuestion.getCategoryId(), localHelpQuestion.getCategoryText(),
                            localHelpQuestion));
                    List<LocalHelpCategory> categoryList = new ArrayList();
                    categoryList.add(new LocalHelpCategory(localHelpQuestion.getLanguage(),
                            null, localHelpQuestion.getCategoryText(), localHelpQuestion));
                    categoryList.add(new LocalHelpCategory(localHelpQuestion.getLanguage(),
                            localHelpQuestion.getQuestionId(), localHelpQuestion.getQuestionText(),
                            localHelpQuestion));
                    questionsByCategory.put(localHelpQuestion.getCategoryId(), categoryList);
                } else {
                    ((List) questionsByCategory.get(localHelpQuestion.getCategoryId())).add(
                            new LocalHelpCategory(localHelpQuestion.getLanguage(),
                                    localHelpQuestion.getQuestionId(),
                                    localHelpQuestion.getQuestionText(), localHelpQuestion));
                }
            }

            this.showCategories();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is resolved here, before onResume triggers loadQuestions.
        RequFlows.INSTANCE.observeLegacyHelp(this, this.viewModel.getValue(), (action) -> onAction(action));

        // Runs before the savedInstanceState check, so a deep link in the launching intent is
        // handled on recreation too.
        this.handleIntent(this.getIntent());
        if (this.findViewById(R.id.fragment_container) != null) {
            // On recreation the fragment manager restores the category fragment, so a second one
            // is not added.
            if (savedInstanceState != null) {
                return;
            }

            HelpCategoryFragment categoryFragment = new HelpCategoryFragment();
            categoryFragment.setArguments(this.getIntent().getExtras());
            this.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, categoryFragment).commit();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The up arrow goes through onBackPressed, so it pops the sub list before leaving.
            this.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back pops the category's sub list first; when no fragment is stacked, back leads to the
        // profile tab on Home.
        if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.getSupportFragmentManager().popBackStack();
        } else {
            HomeActivity.Companion.start(this, Destination.TabDestination.TabProfile);
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

}
