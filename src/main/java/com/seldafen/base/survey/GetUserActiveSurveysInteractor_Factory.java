/*
 * Supplies GetUserActiveSurveysInteractor to Dagger from four dependencies: two legacy-survey
 * interactors, a MemoryCache and a CoroutineDispatcher. The constructor or create() only stores
 * the four providers. get() resolves them in field order and hands the results to newInstance,
 * which calls the interactor's constructor. newInstance can also be called directly with ready
 * objects, skipping the providers.
 */
package com.seldafen.base.survey;

import dagger.internal.Factory;

import com.seldafen.base.MemoryCache;
import com.seldafen.base.legacy_survey.GetStoredUserActiveLegacySurveysInteractor;
import com.seldafen.base.legacy_survey.GetUserActiveLegacySurveysInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetUserActiveSurveysInteractor_Factory implements Factory {
  private final Provider<GetStoredUserActiveLegacySurveysInteractor> getStoredUserActiveLegacySurveysInteractorProvider;

  private final Provider<GetUserActiveLegacySurveysInteractor> getUserActiveLegacySurveysInteractorProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserActiveSurveysInteractor_Factory(
      Provider<GetStoredUserActiveLegacySurveysInteractor> getStoredUserActiveLegacySurveysInteractorProvider,
      Provider<GetUserActiveLegacySurveysInteractor> getUserActiveLegacySurveysInteractorProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getStoredUserActiveLegacySurveysInteractorProvider = getStoredUserActiveLegacySurveysInteractorProvider;
    this.getUserActiveLegacySurveysInteractorProvider = getUserActiveLegacySurveysInteractorProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserActiveSurveysInteractor get() {
    // Each provider's get() runs on every call, in the order of the constructor's parameters, and
    // a new interactor is returned each time. A provider that throws stops construction before the
    // interactor exists.
    return newInstance(getStoredUserActiveLegacySurveysInteractorProvider.get(), getUserActiveLegacySurveysInteractorProvider.get(), memoryCacheProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same parameter order. The providers are
   * stored, not resolved, so nothing is built until get() is called.
   */
  public static GetUserActiveSurveysInteractor_Factory create(
      Provider<GetStoredUserActiveLegacySurveysInteractor> getStoredUserActiveLegacySurveysInteractorProvider,
      Provider<GetUserActiveLegacySurveysInteractor> getUserActiveLegacySurveysInteractorProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserActiveSurveysInteractor_Factory(getStoredUserActiveLegacySurveysInteractorProvider, getUserActiveLegacySurveysInteractorProvider, memoryCacheProvider, ioDispatcherProvider);
  }

  /**
   * Passes the arguments straight through in the constructor's order. Swapping the two legacy
   * interactors would not compile, since their types differ.
   */
  public static GetUserActiveSurveysInteractor newInstance(
      GetStoredUserActiveLegacySurveysInteractor getStoredUserActiveLegacySurveysInteractor,
      GetUserActiveLegacySurveysInteractor getUserActiveLegacySurveysInteractor,
      MemoryCache memoryCache, CoroutineDispatcher ioDispatcher) {
    return new GetUserActiveSurveysInteractor(getStoredUserActiveLegacySurveysInteractor, getUserActiveLegacySurveysInteractor, memoryCache, ioDispatcher);
  }
}
