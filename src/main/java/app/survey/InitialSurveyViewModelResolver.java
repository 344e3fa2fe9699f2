package app.survey;

public abstract class InitialSurveyViewModelResolver implements dagger.internal.Factory<String> {

  public static String resolveViewModelClass() {
    // A null name fails with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(InitialSurveyViewModelName.viewModelClassName());
  }
}
