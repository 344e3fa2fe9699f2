/*
 * Builds ShowInitialSurveyInteractor from SharedPreferences and a GetInitialSurveyInteractor.
 * get() resolves both providers and passes them through newInstance to the constructor. create()
 * is the static form of the constructor and only stores the providers.
 */
package com.seldafen.base.survey.initial;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class ShowInitialSurveyInteractor_Factory implements Factory {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Holds the provider, not the interactor, so the GetInitialSurveyInteractor and its own
   * dependencies are obtained only when get() runs.
   */
  private final Provider<GetInitialSurveyInteractor> getInitialSurveyInteractorProvider;

  public ShowInitialSurveyInteractor_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetInitialSurveyInteractor> getInitialSurveyInteractorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getInitialSurveyInteractorProvider = getInitialSurveyInteractorProvider;
  }

  @Override
  public ShowInitialSurveyInteractor get() {
    // Builds a fresh ShowInitialSurveyInteractor on each call, with the preferences resolved
    // before the survey interactor.
    return newInstance(sharedPreferencesProvider.get(), getInitialSurveyInteractorProvider.get());
  }

  public static ShowInitialSurveyInteractor_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GetInitialSurveyInteractor> getInitialSurveyInteractorProvider) {
    return new ShowInitialSurveyInteractor_Factory(sharedPreferencesProvider, getInitialSurveyInteractorProvider);
  }

  public static ShowInitialSurveyInteractor newInstance(SharedPreferences sharedPreferences,
      GetInitialSurveyInteractor getInitialSurveyInteractor) {
    return new ShowInitialSurveyInteractor(sharedPreferences, getInitialSurveyInteractor);
  }
}
