/*
 * Supplies GetInitialSurveyInteractor to Dagger from a SurveyApi, a MemoryCache and a
 * CoroutineDispatcher. The factory keeps only providers. get() resolves all three in order and
 * passes them to newInstance, which calls the constructor, and create() builds the factory from
 * the same arguments.
 */
package com.seldafen.base.survey.initial;

import dagger.internal.Factory;

import com.seldafen.base.MemoryCache;
import com.seldafen.base.legacy_survey.SurveyApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetInitialSurveyInteractor_Factory implements Factory {
  private final Provider<SurveyApi> surveyApiProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetInitialSurveyInteractor_Factory(Provider<SurveyApi> surveyApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.surveyApiProvider = surveyApiProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetInitialSurveyInteractor get() {
    // Providers are read here, not at construction, so a failing binding surfaces only when an
    // interactor is requested. Each request yields a new instance.
    return newInstance(surveyApiProvider.get(), memoryCacheProvider.get(), ioDispatcherProvider.get());
  }

  public static GetInitialSurveyInteractor_Factory create(Provider<SurveyApi> surveyApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetInitialSurveyInteractor_Factory(surveyApiProvider, memoryCacheProvider, ioDispatcherProvider);
  }

  public static GetInitialSurveyInteractor newInstance(SurveyApi surveyApi,
      MemoryCache memoryCache, CoroutineDispatcher ioDispatcher) {
    return new GetInitialSurveyInteractor(surveyApi, memoryCache, ioDispatcher);
  }
}
