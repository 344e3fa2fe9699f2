/*
 * Supplies SaveLoginMethodInteractor objects for injection, each built from a SharedPreferences
 * instance taken from the single provider this factory holds.
 */
package com.seldafen.base.account.login;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SaveLoginMethodInteractor_Factory implements Factory<SaveLoginMethodInteractor> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SaveLoginMethodInteractor_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SaveLoginMethodInteractor get() {
    // Each call asks the provider again and builds a new interactor. Whether interactors share one
    // SharedPreferences object depends on that provider's binding.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SaveLoginMethodInteractor_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SaveLoginMethodInteractor_Factory(sharedPreferencesProvider);
  }

  public static SaveLoginMethodInteractor newInstance(SharedPreferences sharedPreferences) {
    return new SaveLoginMethodInteractor(sharedPreferences);
  }
}
