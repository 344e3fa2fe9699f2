/*
 * Builds GetVerificationStatusInteractor objects for Dagger: it holds providers for a DeviceApi
 * and a CoroutineDispatcher, and each get resolves both and passes them, DeviceApi first, to
 * newInstance, which constructs the interactor.
 */
package com.seldafen.base.account.security;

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
public final class GetVerificationStatusInteractor_Factory implements Factory {
  private final Provider<DeviceApi> deviceApiProvider;

  // Supplies the dispatcher passed as the interactor's ioDispatcher argument.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetVerificationStatusInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetVerificationStatusInteractor get() {
    // The providers are queried on each call and nothing is cached, so repeated gets give distinct
    // interactors.
    return newInstance(deviceApiProvider.get(), ioDispatcherProvider.get());
  }

  // Static entry point equivalent to the public constructor.
  public static GetVerificationStatusInteractor_Factory create(
      Provider<DeviceApi> deviceApiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetVerificationStatusInteractor_Factory(deviceApiProvider, ioDispatcherProvider);
  }

  public static GetVerificationStatusInteractor newInstance(DeviceApi deviceApi,
      CoroutineDispatcher ioDispatcher) {
    return new GetVerificationStatusInteractor(deviceApi, ioDispatcher);
  }
}
