package com.seldafen.base.account.security;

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
public final class GetVerificationStatusInteractor_Factory implements b_2 {
  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<I_2> ioDispatcherProvider;

  public GetVerificationStatusInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<I_2> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetVerificationStatusInteractor get() {
    return newInstance(deviceApiProvider.get(), ioDispatcherProvider.get());
  }

  // This only wraps the providers, and nothing is resolved until get().
  public static GetVerificationStatusInteractor_Factory create(
      Provider<DeviceApi> deviceApiProvider, Provider<I_2> ioDispatcherProvider) {
    return new GetVerificationStatusInteractor_Factory(deviceApiProvider, ioDispatcherProvider);
  }

  // Skips the providers when both dependencies are already at hand.
  public static GetVerificationStatusInteractor newInstance(DeviceApi deviceApi,
      I_2 ioDispatcher) {
    return new GetVerificationStatusInteractor(deviceApi, ioDispatcher);
  }
}
