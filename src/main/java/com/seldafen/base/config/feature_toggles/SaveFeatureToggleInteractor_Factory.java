/*
 * Supplies SaveFeatureToggleInteractor instances built from a SharedPreferences provider; get
 * resolves the provider and delegates to newInstance, which calls the constructor.
 */
package com.seldafen.base.config.feature_toggles;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveFeatureToggleInteractor_Factory implements Factory<SaveFeatureToggleInteractor> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SaveFeatureToggleInteractor_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SaveFeatureToggleInteractor get() {
    // Returns a new interactor each call; GetFreshFeatureTogglesInteractor_Factory receives this
    // type as a dependency through its own provider.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SaveFeatureToggleInteractor_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SaveFeatureToggleInteractor_Factory(sharedPreferencesProvider);
  }

  public static SaveFeatureToggleInteractor newInstance(
      SharedPreferences sharedPreferences) {
    return new SaveFeatureToggleInteractor(sharedPreferences);
  }
}
