package com.seldafen.base.account.phone.verify.code;

import M5.b_2;

import android.content.SharedPreferences;

import com.seldafen.base.account.DeviceApi;

import j6.I_2;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VerifyPhoneNumberCodeInteractor_Factory implements b_2 {
  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<I_2> ioDispatcherProvider;

  public VerifyPhoneNumberCodeInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<I_2> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public VerifyPhoneNumberCodeInteractor get() {
    // The argument order is device API, preferences, dispatcher. The security status factory takes
    // preferences first.
    return newInstance(deviceApiProvider.get(), sharedPreferencesProvider.get(), ioDispatcherProvider.get());
  }

  public static VerifyPhoneNumberCodeInteractor_Factory create(Provider<DeviceApi> deviceApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<I_2> ioDispatcherProvider) {
    return new VerifyPhoneNumberCodeInteractor_Factory(deviceApiProvider, sharedPreferencesProvider, ioDispatcherProvider);
  }

  // Bypasses the providers for callers that already hold all three dependencies.
  public static VerifyPhoneNumberCodeInteractor newInstance(DeviceApi deviceApi,
      SharedPreferences sharedPreferences, I_2 ioDispatcher) {
    return new VerifyPhoneNumberCodeInteractor(deviceApi, sharedPreferences, ioDispatcher);
  }
}
