/*
 * Supplies the initial survey host view model's fully qualified class name as a constant string.
 */
package app.survey;

public abstract class InitialSurveyViewModelName {

  public static String viewModelClassName() {
    return "com.seldafen.requ.features.survey.initial.InitialSurveyHostViewModel";
  }
}
