package surveys;

/**
 * The key under which the view model map holds SurveysViewModel: its fully qualified class name.
 */
public abstract class SurveysViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.home.surveys.SurveysViewModel";
    }
}
