/*
 * Builds ShowWelcomeInteractor from SharedPreferences, an IsFeatureToggleEnabledInteractor and a
 * MemoryCache. Dagger calls get(), which resolves the three providers and forwards the values
 * through newInstance to the constructor. create() is a static way to make the factory itself.
 */
package com.seldafen.base.survey;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import com.seldafen.base.MemoryCache;
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor;

import javax.inject.Provider;

public final class ShowWelcomeInteractor_Factory implements Factory {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IsFeatureToggleEnabledInteractor> isFeatureToggleEnabledInteractorProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  public ShowWelcomeInteractor_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IsFeatureToggleEnabledInteractor> isFeatureToggleEnabledInteractorProvider,
      Provider<MemoryCache> memoryCacheProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.isFeatureToggleEnabledInteractorProvider = isFeatureToggleEnabledInteractorProvider;
    this.memoryCacheProvider = memoryCacheProvider;
  }

  @Override
  public ShowWelcomeInteractor get() {
    // Resolves the providers fresh on every call, so a new ShowWelcomeInteractor is made each
    // time. Whether the preferences and cache objects are shared depends on their providers.
    return newInstance(sharedPreferencesProvider.get(), isFeatureToggleEnabledInteractorProvider.get(), memoryCacheProvider.get());
  }

  public static ShowWelcomeInteractor_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IsFeatureToggleEnabledInteractor> isFeatureToggleEnabledInteractorProvider,
      Provider<MemoryCache> memoryCacheProvider) {
    return new ShowWelcomeInteractor_Factory(sharedPreferencesProvider, isFeatureToggleEnabledInteractorProvider, memoryCacheProvider);
  }

  /**
   * Takes resolved objects rather than providers, so a caller that already holds them can build
   * the interactor without a factory.
   */
  public static ShowWelcomeInteractor newInstance(SharedPreferences sharedPreferences,
      IsFeatureToggleEnabledInteractor isFeatureToggleEnabledInteractor,
      MemoryCache memoryCache) {
    return new ShowWelcomeInteractor(sharedPreferences, isFeatureToggleEnabledInteractor, memoryCache);
  }
}
