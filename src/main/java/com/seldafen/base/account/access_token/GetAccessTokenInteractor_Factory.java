/*
 * Builds GetAccessTokenInteractor objects for dependency injection by holding two providers, one
 * for FirebaseAuth and one for the IO CoroutineDispatcher. get() takes one value from each and
 * hands them to newInstance, which passes them to the constructor in that order.
 */
package com.seldafen.base.account.access_token;

import dagger.internal.Factory;

import com.google.firebase.auth.FirebaseAuth;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetAccessTokenInteractor_Factory implements Factory<GetAccessTokenInteractor> {
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetAccessTokenInteractor_Factory(Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetAccessTokenInteractor get() {
    // Both providers are queried again on every get() call. Whether two interactors share one auth
    // or dispatcher object therefore depends on how those providers are bound.
    return newInstance(firebaseAuthProvider.get(), ioDispatcherProvider.get());
  }

  public static GetAccessTokenInteractor_Factory create(
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetAccessTokenInteractor_Factory(firebaseAuthProvider, ioDispatcherProvider);
  }

  public static GetAccessTokenInteractor newInstance(FirebaseAuth firebaseAuth,
      CoroutineDispatcher ioDispatcher) {
    return new GetAccessTokenInteractor(firebaseAuth, ioDispatcher);
  }
}
