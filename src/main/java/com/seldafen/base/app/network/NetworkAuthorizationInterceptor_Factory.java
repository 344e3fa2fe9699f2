/*
 * Creates NetworkAuthorizationInterceptor objects for Dagger from two providers, one for
 * GetAccessTokenInteractor and one for LogoutInteractor. The constructor and create() only store
 * the providers and resolve nothing. get() resolves both, token interactor first, and passes them
 * to newInstance, which calls the interceptor constructor directly. No interceptor is kept, so
 * each get() builds a new one.
 */
package com.seldafen.base.app.network;

import dagger.internal.Factory;

import com.seldafen.base.account.access_token.GetAccessTokenInteractor;
import com.seldafen.base.account.logout.LogoutInteractor;

import javax.inject.Provider;

public final class NetworkAuthorizationInterceptor_Factory implements Factory<NetworkAuthorizationInterceptor> {
  private final Provider<GetAccessTokenInteractor> getAccessTokenInteractorProvider;

  private final Provider<LogoutInteractor> logoutInteractorProvider;

  public NetworkAuthorizationInterceptor_Factory(
      Provider<GetAccessTokenInteractor> getAccessTokenInteractorProvider,
      Provider<LogoutInteractor> logoutInteractorProvider) {
    this.getAccessTokenInteractorProvider = getAccessTokenInteractorProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
  }

  @Override
  public NetworkAuthorizationInterceptor get() {
    // Both Provider.get() calls run here rather than in the constructor, so the interactors are
    // only needed once an interceptor is actually requested.
    return newInstance(getAccessTokenInteractorProvider.get(), logoutInteractorProvider.get());
  }

  public static NetworkAuthorizationInterceptor_Factory create(
      Provider<GetAccessTokenInteractor> getAccessTokenInteractorProvider,
      Provider<LogoutInteractor> logoutInteractorProvider) {
    return new NetworkAuthorizationInterceptor_Factory(getAccessTokenInteractorProvider, logoutInteractorProvider);
  }

  public static NetworkAuthorizationInterceptor newInstance(
      GetAccessTokenInteractor getAccessTokenInteractor, LogoutInteractor logoutInteractor) {
    return new NetworkAuthorizationInterceptor(getAccessTokenInteractor, logoutInteractor);
  }
}
