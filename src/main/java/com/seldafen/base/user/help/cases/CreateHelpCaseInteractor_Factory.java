/*
 * Builds CreateHelpCaseInteractor for Dagger from two providers, the device API and an IO
 * coroutine dispatcher; get resolves both when called and passes them to newInstance, which
 * invokes the constructor.
 */
package com.seldafen.base.user.help.cases;

import dagger.internal.Factory;

import com.seldafen.base.account.DeviceApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class CreateHelpCaseInteractor_Factory implements Factory {
  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CreateHelpCaseInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CreateHelpCaseInteractor get() {
    // The device API is resolved before the dispatcher, matching the constructor's order; each
    // call creates a new interactor.
    return newInstance(deviceApiProvider.get(), ioDispatcherProvider.get());
  }

  public static CreateHelpCaseInteractor_Factory create(Provider<DeviceApi> deviceApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CreateHelpCaseInteractor_Factory(deviceApiProvider, ioDispatcherProvider);
  }

  public static CreateHelpCaseInteractor newInstance(DeviceApi deviceApi,
      CoroutineDispatcher ioDispatcher) {
    // Direct construction path from values that have already been resolved.
    return new CreateHelpCaseInteractor(deviceApi, ioDispatcher);
  }
}
