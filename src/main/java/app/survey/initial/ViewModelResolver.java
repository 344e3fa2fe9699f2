package app.survey.initial;

public abstract class ViewModelResolver implements M5.b_2 {
    /**
     * The result of M5.d_2.d is cast to String, so any other return type fails with
     * ClassCastException.
     */
    public static String resolveViewModelClass() {
        return (String)M5.d_2.d(InitialSurveyViewModelName.getViewModelClassName());
    }
}
