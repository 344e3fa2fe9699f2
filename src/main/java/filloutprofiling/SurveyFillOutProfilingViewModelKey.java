package filloutprofiling;

/**
 * The key under which the view model map holds SurveyFillOutProfilingViewModel: its fully qualified class name.
 */
public abstract class SurveyFillOutProfilingViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.home.surveys.fill_out.SurveyFillOutProfilingViewModel";
    }
}
