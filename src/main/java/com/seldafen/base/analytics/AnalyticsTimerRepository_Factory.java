/*
 * Builds AnalyticsTimerRepository objects for Dagger from one SharedPreferences provider: get
 * resolves the provider and passes the preferences to newInstance, which calls the repository
 * constructor.
 */
package com.seldafen.base.analytics;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsTimerRepository_Factory implements Factory {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AnalyticsTimerRepository_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AnalyticsTimerRepository get() {
    // The provider is read on each call, so every get constructs a separate repository.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static AnalyticsTimerRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AnalyticsTimerRepository_Factory(sharedPreferencesProvider);
  }

  // Direct construction path shared by get.
  public static AnalyticsTimerRepository newInstance(SharedPreferences sharedPreferences) {
    return new AnalyticsTimerRepository(sharedPreferences);
  }
}
