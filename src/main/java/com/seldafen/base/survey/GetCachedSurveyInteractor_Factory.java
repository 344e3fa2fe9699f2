/*
 * Builds GetCachedSurveyInteractor instances for Dagger: get() pulls a MemoryCache from the stored
 * provider and passes it to newInstance, which calls the interactor's constructor.
 */
package com.seldafen.base.survey;

import dagger.internal.Factory;

import com.seldafen.base.MemoryCache;

import javax.inject.Provider;

public final class GetCachedSurveyInteractor_Factory implements Factory {
  private final Provider<MemoryCache> memoryCacheProvider;

  public GetCachedSurveyInteractor_Factory(Provider<MemoryCache> memoryCacheProvider) {
    this.memoryCacheProvider = memoryCacheProvider;
  }

  @Override
  public GetCachedSurveyInteractor get() {
    // Asks the provider anew on every call and returns a new interactor each time, so whether
    // interactors share one cache depends on the provider's scope.
    return newInstance(memoryCacheProvider.get());
  }

  public static GetCachedSurveyInteractor_Factory create(Provider<MemoryCache> memoryCacheProvider) {
    return new GetCachedSurveyInteractor_Factory(memoryCacheProvider);
  }

  public static GetCachedSurveyInteractor newInstance(MemoryCache memoryCache) {
    return new GetCachedSurveyInteractor(memoryCache);
  }
}
