package app.survey.initial;

public abstract class ViewModelResolver implements dagger.internal.Factory<String> {
    /**
     * Fails with a NullPointerException if the name is null.
     */
    public static String resolveViewModelClass() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(InitialSurveyViewModelName.getViewModelClassName());
    }
}
