package com.seldafen.base.user.balance;

import M5.b_2;

import com.seldafen.base.MemoryCache;
import com.seldafen.base.user.UserApi;

import j6.I_2;

import javax.inject.Provider;

/**
 * Same pattern as the cached-balance factory, but it also injects the user API and the dispatcher.
 */
public final class GetUserBalanceInteractor_Factory implements b_2 {
  private final Provider<UserApi> userApiProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<I_2> ioDispatcherProvider;

  public GetUserBalanceInteractor_Factory(Provider<UserApi> userApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<I_2> ioDispatcherProvider) {
    this.userApiProvider = userApiProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserBalanceInteractor get() {
    // Providers are read in parameter order on every call, and each call yields a new interactor.
    return newInstance(userApiProvider.get(), memoryCacheProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserBalanceInteractor_Factory create(Provider<UserApi> userApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<I_2> ioDispatcherProvider) {
    return new GetUserBalanceInteractor_Factory(userApiProvider, memoryCacheProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers pass instances directly without providers. Parameter order must stay aligned with
   * the constructor.
   */
  public static GetUserBalanceInteractor newInstance(UserApi userApi, MemoryCache memoryCache,
      I_2 ioDispatcher) {
    return new GetUserBalanceInteractor(userApi, memoryCache, ioDispatcher);
  }
}
