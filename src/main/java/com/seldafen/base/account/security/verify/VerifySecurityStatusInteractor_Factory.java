/*
 * Builds VerifySecurityStatusInteractor objects for Dagger: providers for a DeviceApi and a
 * CoroutineDispatcher are stored at creation, and each get resolves both and forwards them to
 * newInstance, which calls the constructor with DeviceApi first.
 */
package com.seldafen.base.account.security.verify;

import dagger.internal.Factory;

import com.seldafen.base.account.DeviceApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VerifySecurityStatusInteractor_Factory implements Factory {
  private final Provider<DeviceApi> deviceApiProvider;

  // Supplies the dispatcher handed to the interactor as ioDispatcher.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public VerifySecurityStatusInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public VerifySecurityStatusInteractor get() {
    // Both providers are resolved per call, so no instance is reused across gets.
    return newInstance(deviceApiProvider.get(), ioDispatcherProvider.get());
  }

  public static VerifySecurityStatusInteractor_Factory create(
      Provider<DeviceApi> deviceApiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new VerifySecurityStatusInteractor_Factory(deviceApiProvider, ioDispatcherProvider);
  }

  // Constructs the interactor directly from plain values, bypassing the providers.
  public static VerifySecurityStatusInteractor newInstance(DeviceApi deviceApi,
      CoroutineDispatcher ioDispatcher) {
    return new VerifySecurityStatusInteractor(deviceApi, ioDispatcher);
  }
}
