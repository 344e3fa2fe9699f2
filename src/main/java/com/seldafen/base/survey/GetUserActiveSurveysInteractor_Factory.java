package com.seldafen.base.survey;

import M5.b_2;

import com.seldafen.base.MemoryCache;
import com.seldafen.base.legacy_survey.GetStoredUserActiveLegacySurveysInteractor;
import com.seldafen.base.legacy_survey.GetUserActiveLegacySurveysInteractor;

import j6.I_2;

import javax.inject.Provider;

/**
 * Supplies GetUserActiveSurveysInteractor with both legacy survey interactors, the MemoryCache and
 * the ioDispatcher.
 */
public final class GetUserActiveSurveysInteractor_Factory implements b_2 {
  private final Provider<GetStoredUserActiveLegacySurveysInteractor> getStoredUserActiveLegacySurveysInteractorProvider;

  private final Provider<GetUserActiveLegacySurveysInteractor> getUserActiveLegacySurveysInteractorProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<I_2> ioDispatcherProvider;

  public GetUserActiveSurveysInteractor_Factory(
      Provider<GetStoredUserActiveLegacySurveysInteractor> getStoredUserActiveLegacySurveysInteractorProvider,
      Provider<GetUserActiveLegacySurveysInteractor> getUserActiveLegacySurveysInteractorProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<I_2> ioDispatcherProvider) {
    this.getStoredUserActiveLegacySurveysInteractorProvider = getStoredUserActiveLegacySurveysInteractorProvider;
    this.getUserActiveLegacySurveysInteractorProvider = getUserActiveLegacySurveysInteractorProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserActiveSurveysInteractor get() {
    // Every get() calls all four providers and returns a new interactor. Its dependencies are
    // shared between calls only if a provider returns the same object each time.
    return newInstance(getStoredUserActiveLegacySurveysInteractorProvider.get(), getUserActiveLegacySurveysInteractorProvider.get(), memoryCacheProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserActiveSurveysInteractor_Factory create(
      Provider<GetStoredUserActiveLegacySurveysInteractor> getStoredUserActiveLegacySurveysInteractorProvider,
      Provider<GetUserActiveLegacySurveysInteractor> getUserActiveLegacySurveysInteractorProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<I_2> ioDispatcherProvider) {
    return new GetUserActiveSurveysInteractor_Factory(getStoredUserActiveLegacySurveysInteractorProvider, getUserActiveLegacySurveysInteractorProvider, memoryCacheProvider, ioDispatcherProvider);
  }

  /**
   * Arguments go straight to the constructor in this order. A change to the constructor's
   * parameters means changing this method and create() together.
   */
  public static GetUserActiveSurveysInteractor newInstance(
      GetStoredUserActiveLegacySurveysInteractor getStoredUserActiveLegacySurveysInteractor,
      GetUserActiveLegacySurveysInteractor getUserActiveLegacySurveysInteractor,
      MemoryCache memoryCache, I_2 ioDispatcher) {
    return new GetUserActiveSurveysInteractor(getStoredUserActiveLegacySurveysInteractor, getUserActiveLegacySurveysInteractor, memoryCache, ioDispatcher);
  }
}
