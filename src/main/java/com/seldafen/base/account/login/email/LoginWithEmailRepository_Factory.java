/*
 * Supplies LoginWithEmailRepository objects for injection. The factory stores providers for
 * FirebaseAuth, SharedPreferences and SaveLoginMethodInteractor; get() reads each one and forwards
 * the results to newInstance, which calls the constructor.
 */
package com.seldafen.base.account.login.email;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.seldafen.base.account.login.SaveLoginMethodInteractor;

import javax.inject.Provider;

public final class LoginWithEmailRepository_Factory implements Factory<LoginWithEmailRepository> {
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Holds the source of the SaveLoginMethodInteractor dependency, the same type that
   * SaveLoginMethodInteractor_Factory builds.
   */
  private final Provider<SaveLoginMethodInteractor> saveLastLoginMethodInteractorProvider;

  public LoginWithEmailRepository_Factory(Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SaveLoginMethodInteractor> saveLastLoginMethodInteractorProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.saveLastLoginMethodInteractorProvider = saveLastLoginMethodInteractorProvider;
  }

  @Override
  public LoginWithEmailRepository get() {
    // Arguments are passed by position, so their order must match the constructor: auth, then
    // preferences, then the save interactor. Every call builds a new repository.
    return newInstance(firebaseAuthProvider.get(), sharedPreferencesProvider.get(), saveLastLoginMethodInteractorProvider.get());
  }

  public static LoginWithEmailRepository_Factory create(
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SaveLoginMethodInteractor> saveLastLoginMethodInteractorProvider) {
    return new LoginWithEmailRepository_Factory(firebaseAuthProvider, sharedPreferencesProvider, saveLastLoginMethodInteractorProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a repository directly, without
   * going through providers.
   */
  public static LoginWithEmailRepository newInstance(FirebaseAuth firebaseAuth,
      SharedPreferences sharedPreferences,
      SaveLoginMethodInteractor saveLastLoginMethodInteractor) {
    return new LoginWithEmailRepository(firebaseAuth, sharedPreferences, saveLastLoginMethodInteractor);
  }
}
