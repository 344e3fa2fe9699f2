/*
 * Returns the fully qualified class name of the initial survey question view model.
 */
package app.survey.initial;

public abstract class InitialSurveyViewModelName {
    public static String getViewModelClassName() {
        return "com.seldafen.requ.features.survey.initial.question.InitialSurveyQuestionViewModel";
    }
}
