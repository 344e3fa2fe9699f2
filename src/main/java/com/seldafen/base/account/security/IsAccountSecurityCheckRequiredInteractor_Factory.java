/*
 * Builds IsAccountSecurityCheckRequiredInteractor objects for Dagger from a single
 * SharedPreferences provider; get resolves the provider and passes the preferences to newInstance,
 * which calls the constructor. GetSecurityActionInteractor_Factory takes this interactor as one of
 * its two inputs.
 */
package com.seldafen.base.account.security;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IsAccountSecurityCheckRequiredInteractor_Factory implements Factory {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public IsAccountSecurityCheckRequiredInteractor_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IsAccountSecurityCheckRequiredInteractor get() {
    // The provider is asked on every call, so each get builds a new interactor.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static IsAccountSecurityCheckRequiredInteractor_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new IsAccountSecurityCheckRequiredInteractor_Factory(sharedPreferencesProvider);
  }

  public static IsAccountSecurityCheckRequiredInteractor newInstance(
      SharedPreferences sharedPreferences) {
    return new IsAccountSecurityCheckRequiredInteractor(sharedPreferences);
  }
}
