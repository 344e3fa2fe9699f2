/*
 * Callback interface that hands an InitialSurveyHostActivity to its implementer.
 */
package app.survey;

import com.seldafen.requ.features.survey.initial.InitialSurveyHostActivity;

public interface InitialSurveyCallback {
    void onInitialSurveyHost(InitialSurveyHostActivity activity);
}
