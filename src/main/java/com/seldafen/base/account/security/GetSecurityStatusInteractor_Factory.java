/*
 * Builds GetSecurityStatusInteractor objects for Dagger from providers of SharedPreferences, a
 * DeviceApi and a CoroutineDispatcher. get resolves the three providers and hands the values to
 * newInstance, which invokes the constructor. create and the public constructor both just store
 * the providers.
 */
package com.seldafen.base.account.security;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import com.seldafen.base.account.DeviceApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetSecurityStatusInteractor_Factory implements Factory {
  // SharedPreferences comes first here, unlike in VerifyPhoneNumberCodeInteractor_Factory, so
  // arguments must follow this class's order.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSecurityStatusInteractor_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceApi> deviceApiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceApiProvider = deviceApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSecurityStatusInteractor get() {
    // Each provider is resolved per call, so each get yields a new interactor instance.
    return newInstance(sharedPreferencesProvider.get(), deviceApiProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSecurityStatusInteractor_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<DeviceApi> deviceApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSecurityStatusInteractor_Factory(sharedPreferencesProvider, deviceApiProvider, ioDispatcherProvider);
  }

  // Usable without providers when the three values are already at hand.
  public static GetSecurityStatusInteractor newInstance(SharedPreferences sharedPreferences,
      DeviceApi deviceApi, CoroutineDispatcher ioDispatcher) {
    return new GetSecurityStatusInteractor(sharedPreferences, deviceApi, ioDispatcher);
  }
}
