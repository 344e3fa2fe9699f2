package app.survey;

public abstract class InitialSurveyViewModelResolver implements M5.b_2 {

  public static String resolveViewModelClass() {
    // The cast throws ClassCastException if the result is not a String.
    return (String) M5.d_2.d(InitialSurveyViewModelName.viewModelClassName());
  }
}
