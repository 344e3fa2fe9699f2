package com.seldafen.base.user.help.cases;

import M5.b_2;

import com.seldafen.base.account.DeviceApi;

import j6.I_2;

import javax.inject.Provider;

/**
 * Unlike the help-case listing factory, this one injects no memory cache, only the device API and
 * the dispatcher.
 */
public final class CreateHelpCaseInteractor_Factory implements b_2 {
  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<I_2> ioDispatcherProvider;

  public CreateHelpCaseInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<I_2> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CreateHelpCaseInteractor get() {
    // A new interactor is created on every call.
    return newInstance(deviceApiProvider.get(), ioDispatcherProvider.get());
  }

  public static CreateHelpCaseInteractor_Factory create(Provider<DeviceApi> deviceApiProvider,
      Provider<I_2> ioDispatcherProvider) {
    return new CreateHelpCaseInteractor_Factory(deviceApiProvider, ioDispatcherProvider);
  }

  public static CreateHelpCaseInteractor newInstance(DeviceApi deviceApi,
      I_2 ioDispatcher) {
    return new CreateHelpCaseInteractor(deviceApi, ioDispatcher);
  }
}
