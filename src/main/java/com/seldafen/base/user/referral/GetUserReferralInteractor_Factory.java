/*
 * Dagger factory for GetUserReferralInteractor, combining a user API, a MemoryCache, shared
 * preferences and an IO coroutine dispatcher. Providers are kept by the constructor or create and
 * read only inside get(), which forwards the resolved values to newInstance. newInstance also
 * serves code that already holds the dependencies, so construction goes through one path.
 */
package com.seldafen.base.user.referral;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import com.seldafen.base.MemoryCache;
import com.seldafen.base.user.UserApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetUserReferralInteractor_Factory implements Factory {
  private final Provider<UserApi> userApiProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserReferralInteractor_Factory(Provider<UserApi> userApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userApiProvider = userApiProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserReferralInteractor get() {
    // The memory cache and preferences are read from their providers on every call; the interactor
    // sees the same cache across calls only if that provider returns one shared instance.
    return newInstance(userApiProvider.get(), memoryCacheProvider.get(), sharedPreferencesProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserReferralInteractor_Factory create(Provider<UserApi> userApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserReferralInteractor_Factory(userApiProvider, memoryCacheProvider, sharedPreferencesProvider, ioDispatcherProvider);
  }

  public static GetUserReferralInteractor newInstance(UserApi userApi, MemoryCache memoryCache,
      SharedPreferences sharedPreferences, CoroutineDispatcher ioDispatcher) {
    return new GetUserReferralInteractor(userApi, memoryCache, sharedPreferences, ioDispatcher);
  }
}
