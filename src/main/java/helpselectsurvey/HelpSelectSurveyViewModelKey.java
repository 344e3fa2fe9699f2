package helpselectsurvey;

/**
 * The key under which the view model map holds HelpSelectSurveyViewModel: its fully qualified class name.
 */
public abstract class HelpSelectSurveyViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.help.select_survey.HelpSelectSurveyViewModel";
    }
}
