/*
 * Builds GetUserBalanceInteractor for Dagger from providers of the user API, the memory cache and
 * an IO coroutine dispatcher. create stores the providers. get resolves all three in one call and
 * passes them to newInstance, which invokes the constructor.
 */
package com.seldafen.base.user.balance;

import dagger.internal.Factory;

import com.seldafen.base.MemoryCache;
import com.seldafen.base.user.UserApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetUserBalanceInteractor_Factory implements Factory {
  private final Provider<UserApi> userApiProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserBalanceInteractor_Factory(Provider<UserApi> userApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userApiProvider = userApiProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserBalanceInteractor get() {
    // The providers are resolved in argument order on each call, so every call produces a new
    // interactor.
    return newInstance(userApiProvider.get(), memoryCacheProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserBalanceInteractor_Factory create(Provider<UserApi> userApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserBalanceInteractor_Factory(userApiProvider, memoryCacheProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers build the interactor directly from ready values, skipping the providers;
   * arguments go in the order API, cache, dispatcher, as the constructor expects.
   */
  public static GetUserBalanceInteractor newInstance(UserApi userApi, MemoryCache memoryCache,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserBalanceInteractor(userApi, memoryCache, ioDispatcher);
  }
}
