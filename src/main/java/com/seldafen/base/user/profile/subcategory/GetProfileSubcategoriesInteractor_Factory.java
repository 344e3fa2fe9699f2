package com.seldafen.base.user.profile.subcategory;

import M5.b_2;

import com.seldafen.base.legacy_survey.SurveyApi;

import j6.I_2;

import javax.inject.Provider;

/**
 * Builds a new GetProfileSubcategoriesInteractor on every get(); this factory keeps no instance,
 * so any sharing is decided by the providers.
 */
public final class GetProfileSubcategoriesInteractor_Factory implements b_2 {
  private final Provider<SurveyApi> surveyApiProvider;

  private final Provider<I_2> ioDispatcherProvider;

  public GetProfileSubcategoriesInteractor_Factory(Provider<SurveyApi> surveyApiProvider,
      Provider<I_2> ioDispatcherProvider) {
    this.surveyApiProvider = surveyApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetProfileSubcategoriesInteractor get() {
    // Both providers are read again on each call rather than once at construction.
    return newInstance(surveyApiProvider.get(), ioDispatcherProvider.get());
  }

  public static GetProfileSubcategoriesInteractor_Factory create(
      Provider<SurveyApi> surveyApiProvider, Provider<I_2> ioDispatcherProvider) {
    return new GetProfileSubcategoriesInteractor_Factory(surveyApiProvider, ioDispatcherProvider);
  }

  public static GetProfileSubcategoriesInteractor newInstance(SurveyApi surveyApi,
      I_2 ioDispatcher) {
    return new GetProfileSubcategoriesInteractor(surveyApi, ioDispatcher);
  }
}
