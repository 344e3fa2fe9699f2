/*
 * Builds VerifyPhoneNumberInteractor objects for Dagger: the factory keeps providers for a
 * DeviceApi and a CoroutineDispatcher, and each get resolves both and passes them to newInstance,
 * which calls the constructor directly.
 */
package com.seldafen.base.account.phone.verify;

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
public final class VerifyPhoneNumberInteractor_Factory implements Factory {
  private final Provider<DeviceApi> deviceApiProvider;

  // Provider for the dispatcher the interactor receives as its ioDispatcher argument.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public VerifyPhoneNumberInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public VerifyPhoneNumberInteractor get() {
    // Both providers are queried on every call, in constructor argument order, so each get returns
    // a new interactor.
    return newInstance(deviceApiProvider.get(), ioDispatcherProvider.get());
  }

  public static VerifyPhoneNumberInteractor_Factory create(Provider<DeviceApi> deviceApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new VerifyPhoneNumberInteractor_Factory(deviceApiProvider, ioDispatcherProvider);
  }

  public static VerifyPhoneNumberInteractor newInstance(DeviceApi deviceApi,
      CoroutineDispatcher ioDispatcher) {
    return new VerifyPhoneNumberInteractor(deviceApi, ioDispatcher);
  }
}
