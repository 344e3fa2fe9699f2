/*
 * Supplies ShowAppRatingInteractor objects to the Dagger graph from a SharedPreferences Provider.
 * create() wraps that provider in a new factory, and get() builds one interactor per call through
 * newInstance.
 */
package com.seldafen.base.app.rating;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class ShowAppRatingInteractor_Factory implements Factory<ShowAppRatingInteractor> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ShowAppRatingInteractor_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ShowAppRatingInteractor get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ShowAppRatingInteractor_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ShowAppRatingInteractor_Factory(sharedPreferencesProvider);
  }

  /**
   * Static path for callers that already hold a SharedPreferences; it skips the provider entirely.
   */
  public static ShowAppRatingInteractor newInstance(SharedPreferences sharedPreferences) {
    return new ShowAppRatingInteractor(sharedPreferences);
  }
}
