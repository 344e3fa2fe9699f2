package com.seldafen.base.account.phone.verify;

import M5.b_2;

import com.seldafen.base.account.DeviceApi;

import j6.I_2;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VerifyPhoneNumberInteractor_Factory implements b_2 {
  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<I_2> ioDispatcherProvider;

  public VerifyPhoneNumberInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<I_2> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public VerifyPhoneNumberInteractor get() {
    // Providers are queried in argument order: the device API first, then the dispatcher.
    return newInstance(deviceApiProvider.get(), ioDispatcherProvider.get());
  }

  // This only stores the providers without calling them, so nothing resolves until get().
  public static VerifyPhoneNumberInteractor_Factory create(Provider<DeviceApi> deviceApiProvider,
      Provider<I_2> ioDispatcherProvider) {
    return new VerifyPhoneNumberInteractor_Factory(deviceApiProvider, ioDispatcherProvider);
  }

  public static VerifyPhoneNumberInteractor newInstance(DeviceApi deviceApi,
      I_2 ioDispatcher) {
    return new VerifyPhoneNumberInteractor(deviceApi, ioDispatcher);
  }
}
