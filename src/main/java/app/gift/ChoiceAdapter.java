/*
 * Adapter that lists survey answer choices as radio buttons or checkboxes and records the picks in
 * selections, one flag per entry of answers. getView picks the row kind from mediaType. Radio rows
 * share the radioButtons set, so clicking one unchecks the others and leaves only that flag true.
 * Checkbox rows copy their own checked state into their flag. Callers read the public selections
 * array to learn what was chosen.
 */
package app.gift;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.seldafen.base.legacy_survey.LegacySurveyQuestionMediaType;
import com.seldafen.base.legacy_survey.question.answer.LegacySurveyQuestionAnswerChoice;
import com.seldafen.requ.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class ChoiceAdapter extends BaseAdapter {
    HashSet checkBoxes;
    public List answers;
    /**
     * Every radio button this adapter has inflated, so a click on one can uncheck all the rest.
     */
    HashSet radioButtons;
    private final boolean allowMultiple;
    Activity activity;
    /**
     * Indexed like answers and sized once in the constructor; all flags start false, so a fresh
     * list shows nothing checked.
     */
    public boolean[] selections;
    /**
     * Null or MC001 gives radio rows, MA001 or MA002 gives checkbox rows; the two-argument
     * constructor leaves it null.
     */
    private LegacySurveyQuestionMediaType mediaType;
    private String searchText;

    private static final int[] CHOICE_COLORS = new int[]
            {
                    android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light,
                    android.R.color.holo_purple,
                    android.R.color.holo_blue_dark,
                    android.R.color.holo_green_dark,
                    android.R.color.holo_orange_dark,
                    android.R.color.holo_red_dark,
                    android.R.color.holo_blue_light
            };

    /**
     * Leaves mediaType null, so every row built by getView is a radio row.
     */
    public ChoiceAdapter(Activity activity, List objects) {
        allowMultiple = false;
        radioButtons = new HashSet();
        checkBoxes = new HashSet();
        this.activity = activity;
        answers = new ArrayList(objects);
        selections = new boolean[objects.size()];
    }

    /**
     * The passed layout is replaced: a new view is inflated on every call and its button is added
     * to radioButtons. The button starts in the state stored in selections[position].
     */
    private View createRadioView(View layout, final int position, LayoutInflater layoutInflater) {
        layout = layoutInflater.inflate(R.layout.survey_choice, null);
        final ViewHolder holder = new ViewHolder();
        layout.setTag(holder);
        holder.radioButton = (RadioButton) layout.findViewById(R.id.choiceRB);
        radioButtons.add(holder.radioButton);
        ((ImageView) layout.findViewById(R.id.choiceIV)).setVisibility(View.GONE);
        LegacySurveyQuestionAnswerChoice choice = (LegacySurveyQuestionAnswerChoice) answers.get(position);
        String answerStr = choice.getAnswerText();
        holder.radioButton.setText(answerStr);
        holder.radioButton.setChecked(selections[position]);
        holder.radioButton.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A radio click always leaves the button checked, so the choice becomes
                        // the only true flag; for example, [false, true, false] becomes [false,
                        // false, true] after tapping position 2.
                        if (holder.radioButton.isChecked()) {
                            Arrays.fill(selections, false);
                            selections[position] = true;
                        }

                        // The buttons are unchecked by hand because each row has its own
                        // RadioButton and no shared RadioGroup enforces a single choice.
                        for (Iterator iterator = radioButtons.iterator(); iterator.hasNext(); ) {
                            RadioButton radioButton = (RadioButton) iterator.next();
                            if (radioButton != holder.radioButton) {
                                radioButton.setChecked(false);
                            }
                        }
                    }
                });

        return layout;
    }

    /**
     * Like createRadioView, this inflates a new row on every call, and the checkbox starts from
     * selections[position].
     */
    private View createCheckBoxView(View v, final int position, LayoutInflater inflater) {

        v = inflater.inflate(R.layout.survey_checkbox, null);
        final ViewHolder holder = new ViewHolder();
        v.setTag(holder);

        holder.checkBox = (CheckBox) v.findViewById(R.id.choiceCb);

        checkBoxes.add(holder.checkBox);

        LegacySurveyQuestionAnswerChoice choice = (LegacySurveyQuestionAnswerChoice) answers.get(position);
        String answerStr = choice.getAnswerText();

        holder.checkBox.setText(answerStr);
        holder.checkBox.setChecked(selections[position]);
        holder.checkBox.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each checkbox toggles only its own flag, so any number of answers can be
                        // true at once.
                        selections[position] = holder.checkBox.isChecked();
                    }

                });

        return v;
    }

    @Override
    public int getCount() {
        return answers.size();
    }

    @Override
    public Object getItem(int i) {
        return answers.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View viewToUse = view;
        // Any other media type falls through and returns the incoming convertView unchanged, which
        // may be null.
        if (mediaType == null || mediaType == LegacySurveyQuestionMediaType.MC001)
            viewToUse = createRadioView(viewToUse, position, layoutInflater);
        else if (mediaType == LegacySurveyQuestionMediaType.MA001 || mediaType == LegacySurveyQuestionMediaType.MA002)
            viewToUse = createCheckBoxView(viewToUse, position, layoutInflater);

        return viewToUse;
    }

    /**
     * The constructor to use for checkbox questions, since only here is mediaType set.
     */
    public ChoiceAdapter(Activity activity, List objects, LegacySurveyQuestionMediaType questionType) {
        allowMultiple = false;
        radioButtons = new HashSet();
        checkBoxes = new HashSet();
        mediaType = questionType;
        this.activity = activity;
        answers = new ArrayList(objects);
        selections = new boolean[objects.size()];
        searchText = "";
    }

    private class ViewHolder {
        RadioButton radioButton;
        CheckBox checkBox;
    }

}
