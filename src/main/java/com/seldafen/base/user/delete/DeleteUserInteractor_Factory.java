/*
 * Builds DeleteUserInteractor for Dagger from providers of the device API, the logout interactor
 * and an IO coroutine dispatcher. create wraps the three providers. get resolves them when called
 * and forwards the results to newInstance, which calls the constructor.
 */
package com.seldafen.base.user.delete;

import dagger.internal.Factory;

import com.seldafen.base.account.DeviceApi;
import com.seldafen.base.account.logout.LogoutInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Stores providers rather than instances, so the API and the logout interactor are looked up only
 * at the moment get is called.
 */
public final class DeleteUserInteractor_Factory implements Factory {
  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<LogoutInteractor> logoutInteractorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DeleteUserInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DeleteUserInteractor get() {
    // Each call resolves all three providers anew and returns a different DeleteUserInteractor.
    return newInstance(deviceApiProvider.get(), logoutInteractorProvider.get(), ioDispatcherProvider.get());
  }

  public static DeleteUserInteractor_Factory create(Provider<DeviceApi> deviceApiProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DeleteUserInteractor_Factory(deviceApiProvider, logoutInteractorProvider, ioDispatcherProvider);
  }

  public static DeleteUserInteractor newInstance(DeviceApi deviceApi,
      LogoutInteractor logoutInteractor, CoroutineDispatcher ioDispatcher) {
    // Arguments are positional: device API, logout interactor, dispatcher, in the constructor's
    // order.
    return new DeleteUserInteractor(deviceApi, logoutInteractor, ioDispatcher);
  }
}
