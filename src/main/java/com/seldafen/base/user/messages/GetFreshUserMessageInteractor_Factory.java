package com.seldafen.base.user.messages;

import M5.b_2;

import com.seldafen.base.account.DeviceApi;

import j6.I_2;

import javax.inject.Provider;

/**
 * Supplies GetFreshUserMessageInteractor. Every get() pulls a value from each of its three
 * providers.
 */
public final class GetFreshUserMessageInteractor_Factory implements b_2 {
  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<UserMessageRepository> userMessageRepositoryProvider;

  private final Provider<I_2> ioDispatcherProvider;

  public GetFreshUserMessageInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<UserMessageRepository> userMessageRepositoryProvider,
      Provider<I_2> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.userMessageRepositoryProvider = userMessageRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetFreshUserMessageInteractor get() {
    // The order must match the GetFreshUserMessageInteractor constructor: device API, message
    // repository, then ioDispatcher. Reordering the constructor means changing this call and
    // newInstance together.
    return newInstance(deviceApiProvider.get(), userMessageRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetFreshUserMessageInteractor_Factory create(
      Provider<DeviceApi> deviceApiProvider,
      Provider<UserMessageRepository> userMessageRepositoryProvider,
      Provider<I_2> ioDispatcherProvider) {
    return new GetFreshUserMessageInteractor_Factory(deviceApiProvider, userMessageRepositoryProvider, ioDispatcherProvider);
  }

  public static GetFreshUserMessageInteractor newInstance(DeviceApi deviceApi,
      UserMessageRepository userMessageRepository, I_2 ioDispatcher) {
    return new GetFreshUserMessageInteractor(deviceApi, userMessageRepository, ioDispatcher);
  }
}
