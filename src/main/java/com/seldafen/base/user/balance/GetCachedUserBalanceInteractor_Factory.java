/*
 * Builds GetCachedUserBalanceInteractor for Dagger from a single MemoryCache provider; get
 * resolves the provider and passes the cache to newInstance, which calls the constructor.
 */
package com.seldafen.base.user.balance;

import dagger.internal.Factory;

import com.seldafen.base.MemoryCache;

import javax.inject.Provider;

public final class GetCachedUserBalanceInteractor_Factory implements Factory {
  private final Provider<MemoryCache> memoryCacheProvider;

  public GetCachedUserBalanceInteractor_Factory(Provider<MemoryCache> memoryCacheProvider) {
    this.memoryCacheProvider = memoryCacheProvider;
  }

  @Override
  public GetCachedUserBalanceInteractor get() {
    // The provider is read on every call, so each call yields a new interactor instance.
    return newInstance(memoryCacheProvider.get());
  }

  public static GetCachedUserBalanceInteractor_Factory create(
      Provider<MemoryCache> memoryCacheProvider) {
    return new GetCachedUserBalanceInteractor_Factory(memoryCacheProvider);
  }

  /**
   * Builds the interactor straight from a cache that has already been resolved, without going
   * through the provider.
   */
  public static GetCachedUserBalanceInteractor newInstance(MemoryCache memoryCache) {
    return new GetCachedUserBalanceInteractor(memoryCache);
  }
}
