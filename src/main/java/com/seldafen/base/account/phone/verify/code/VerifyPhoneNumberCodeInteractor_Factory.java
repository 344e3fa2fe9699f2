/*
 * Builds VerifyPhoneNumberCodeInteractor objects for Dagger from three providers: a DeviceApi,
 * SharedPreferences and a CoroutineDispatcher. create stores the providers, and get resolves them
 * and forwards the values to newInstance, which constructs the interactor. Because newInstance
 * takes plain values rather than providers, it can be called directly when the three dependencies
 * are already at hand.
 */
package com.seldafen.base.account.phone.verify.code;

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
public final class VerifyPhoneNumberCodeInteractor_Factory implements Factory {
  private final Provider<DeviceApi> deviceApiProvider;

  // Supplies the SharedPreferences passed as the interactor's second constructor argument.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public VerifyPhoneNumberCodeInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public VerifyPhoneNumberCodeInteractor get() {
    // Every provider is resolved on each call, so no interactor is cached here, and the argument
    // order must match newInstance's parameters.
    return newInstance(deviceApiProvider.get(), sharedPreferencesProvider.get(), ioDispatcherProvider.get());
  }

  public static VerifyPhoneNumberCodeInteractor_Factory create(Provider<DeviceApi> deviceApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new VerifyPhoneNumberCodeInteractor_Factory(deviceApiProvider, sharedPreferencesProvider, ioDispatcherProvider);
  }

  // Direct construction path that get funnels through.
  public static VerifyPhoneNumberCodeInteractor newInstance(DeviceApi deviceApi,
      SharedPreferences sharedPreferences, CoroutineDispatcher ioDispatcher) {
    return new VerifyPhoneNumberCodeInteractor(deviceApi, sharedPreferences, ioDispatcher);
  }
}
