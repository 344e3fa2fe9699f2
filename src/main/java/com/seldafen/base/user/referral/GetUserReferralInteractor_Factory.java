package com.seldafen.base.user.referral;

import M5.b_2;

import android.content.SharedPreferences;

import com.seldafen.base.MemoryCache;
import com.seldafen.base.user.UserApi;

import j6.I_2;

import javax.inject.Provider;

/**
 * Builds a new GetUserReferralInteractor on every get(); all four dependencies are fetched fresh
 * from their providers each time.
 */
public final class GetUserReferralInteractor_Factory implements b_2 {
  private final Provider<UserApi> userApiProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<I_2> ioDispatcherProvider;

  public GetUserReferralInteractor_Factory(Provider<UserApi> userApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<I_2> ioDispatcherProvider) {
    this.userApiProvider = userApiProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserReferralInteractor get() {
    // The order here is user API, cache, preferences, dispatcher. It must stay in step with
    // newInstance and the interactor's constructor.
    return newInstance(userApiProvider.get(), memoryCacheProvider.get(), sharedPreferencesProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserReferralInteractor_Factory create(Provider<UserApi> userApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<I_2> ioDispatcherProvider) {
    return new GetUserReferralInteractor_Factory(userApiProvider, memoryCacheProvider, sharedPreferencesProvider, ioDispatcherProvider);
  }

  public static GetUserReferralInteractor newInstance(UserApi userApi, MemoryCache memoryCache,
      SharedPreferences sharedPreferences, I_2 ioDispatcher) {
    return new GetUserReferralInteractor(userApi, memoryCache, sharedPreferences, ioDispatcher);
  }
}
