package com.seldafen.base.survey.initial;

import M5.b_2;

import com.seldafen.base.MemoryCache;
import com.seldafen.base.legacy_survey.SurveyApi;

import j6.I_2;

import javax.inject.Provider;

/**
 * Supplies GetInitialSurveyInteractor with the SurveyApi, the MemoryCache and the ioDispatcher.
 */
public final class GetInitialSurveyInteractor_Factory implements b_2 {
  private final Provider<SurveyApi> surveyApiProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<I_2> ioDispatcherProvider;

  public GetInitialSurveyInteractor_Factory(Provider<SurveyApi> surveyApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<I_2> ioDispatcherProvider) {
    this.surveyApiProvider = surveyApiProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetInitialSurveyInteractor get() {
    return newInstance(surveyApiProvider.get(), memoryCacheProvider.get(), ioDispatcherProvider.get());
  }

  public static GetInitialSurveyInteractor_Factory create(Provider<SurveyApi> surveyApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<I_2> ioDispatcherProvider) {
    return new GetInitialSurveyInteractor_Factory(surveyApiProvider, memoryCacheProvider, ioDispatcherProvider);
  }

  /**
   * Static entry for callers that already hold the dependencies. get() also goes through here, so
   * both paths build the interactor the same way.
   */
  public static GetInitialSurveyInteractor newInstance(SurveyApi surveyApi,
      MemoryCache memoryCache, I_2 ioDispatcher) {
    return new GetInitialSurveyInteractor(surveyApi, memoryCache, ioDispatcher);
  }
}
