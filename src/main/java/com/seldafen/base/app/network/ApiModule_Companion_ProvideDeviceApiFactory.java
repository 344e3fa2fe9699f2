/*
 * Builds a DeviceApi for Dagger by resolving the Retrofit provider inside get() and passing that
 * Retrofit to ApiModule.Companion.provideDeviceApi. The factory stores only the provider, so every
 * get() call asks the module again.
 */
package com.seldafen.base.app.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.seldafen.base.account.DeviceApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_Companion_ProvideDeviceApiFactory implements Factory<DeviceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_Companion_ProvideDeviceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceApi get() {
    return provideDeviceApi(retrofitProvider.get());
  }

  public static ApiModule_Companion_ProvideDeviceApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_Companion_ProvideDeviceApiFactory(retrofitProvider);
  }

  public static DeviceApi provideDeviceApi(Retrofit retrofit) {
    // A null DeviceApi from the module fails here with NullPointerException instead of being
    // handed on to whatever injects it.
    return Preconditions.checkNotNullFromProvides(ApiModule.Companion.provideDeviceApi(retrofit));
  }
}
