package com.seldafen.base.account.security.verify;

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
public final class VerifySecurityStatusInteractor_Factory implements b_2 {
  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<I_2> ioDispatcherProvider;

  public VerifySecurityStatusInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<I_2> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public VerifySecurityStatusInteractor get() {
    // The device API is resolved before the dispatcher, matching the constructor order.
    return newInstance(deviceApiProvider.get(), ioDispatcherProvider.get());
  }

  // Stores the providers without calling them, so resolution waits until get().
  public static VerifySecurityStatusInteractor_Factory create(
      Provider<DeviceApi> deviceApiProvider, Provider<I_2> ioDispatcherProvider) {
    return new VerifySecurityStatusInteractor_Factory(deviceApiProvider, ioDispatcherProvider);
  }

  public static VerifySecurityStatusInteractor newInstance(DeviceApi deviceApi,
      I_2 ioDispatcher) {
    return new VerifySecurityStatusInteractor(deviceApi, ioDispatcher);
  }
}
