/*
 * Supplies LoginWithGoogleIdTokenInteractor objects for injection. The factory holds providers for
 * FirebaseAuth, GoogleSignInProvider and SaveLoginMethodInteractor, reads one value from each in
 * get(), and passes them to newInstance, which calls the constructor.
 */
package com.seldafen.base.account.login.google;

import dagger.internal.Factory;

import com.google.firebase.auth.FirebaseAuth;
import com.seldafen.base.account.login.SaveLoginMethodInteractor;
import com.seldafen.base.app.provider.GoogleSignInProvider;

import javax.inject.Provider;

public final class LoginWithGoogleIdTokenInteractor_Factory implements Factory<LoginWithGoogleIdTokenInteractor> {
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  /**
   * This field is a javax Provider that yields a GoogleSignInProvider object. Calling get() on it
   * returns that object, not a further provider.
   */
  private final Provider<GoogleSignInProvider> googleSignInProvider;

  private final Provider<SaveLoginMethodInteractor> saveLoginMethodInteractorProvider;

  public LoginWithGoogleIdTokenInteractor_Factory(Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<GoogleSignInProvider> googleSignInProvider,
      Provider<SaveLoginMethodInteractor> saveLoginMethodInteractorProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.googleSignInProvider = googleSignInProvider;
    this.saveLoginMethodInteractorProvider = saveLoginMethodInteractorProvider;
  }

  @Override
  public LoginWithGoogleIdTokenInteractor get() {
    // Order matters: auth, then the Google sign-in object, then the save interactor, as in the
    // constructor. A new interactor is built on every call.
    return newInstance(firebaseAuthProvider.get(), googleSignInProvider.get(), saveLoginMethodInteractorProvider.get());
  }

  public static LoginWithGoogleIdTokenInteractor_Factory create(
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<GoogleSignInProvider> googleSignInProvider,
      Provider<SaveLoginMethodInteractor> saveLoginMethodInteractorProvider) {
    return new LoginWithGoogleIdTokenInteractor_Factory(firebaseAuthProvider, googleSignInProvider, saveLoginMethodInteractorProvider);
  }

  /**
   * Builds the interactor from ready-made dependencies, for callers that do not go through
   * providers.
   */
  public static LoginWithGoogleIdTokenInteractor newInstance(FirebaseAuth firebaseAuth,
      GoogleSignInProvider googleSignInProvider,
      SaveLoginMethodInteractor saveLoginMethodInteractor) {
    return new LoginWithGoogleIdTokenInteractor(firebaseAuth, googleSignInProvider, saveLoginMethodInteractor);
  }
}
