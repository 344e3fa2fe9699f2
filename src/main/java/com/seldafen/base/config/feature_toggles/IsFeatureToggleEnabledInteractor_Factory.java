/*
 * Supplies IsFeatureToggleEnabledInteractor instances whose only dependency is SharedPreferences,
 * resolved from a provider on each get and passed to newInstance.
 */
package com.seldafen.base.config.feature_toggles;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsFeatureToggleEnabledInteractor_Factory implements Factory<IsFeatureToggleEnabledInteractor> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public IsFeatureToggleEnabledInteractor_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IsFeatureToggleEnabledInteractor get() {
    // A fresh interactor per call; GetStoredUserActiveLegacySurveysInteractor_Factory and
    // GetUserActiveLegacySurveysInteractor_Factory both obtain this type through their own
    // providers.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static IsFeatureToggleEnabledInteractor_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new IsFeatureToggleEnabledInteractor_Factory(sharedPreferencesProvider);
  }

  public static IsFeatureToggleEnabledInteractor newInstance(
      SharedPreferences sharedPreferences) {
    return new IsFeatureToggleEnabledInteractor(sharedPreferences);
  }
}
