/*
 * Creates GetFreshUserMessageInteractor instances from three providers: a DeviceApi, a
 * UserMessageRepository and an IO CoroutineDispatcher. The constructor, or create(), only keeps
 * the providers. get() resolves all three at call time and hands them to newInstance in that fixed
 * order, which matches the interactor's constructor.
 */
package com.seldafen.base.user.messages;

import dagger.internal.Factory;

import com.seldafen.base.account.DeviceApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetFreshUserMessageInteractor_Factory implements Factory {
  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<UserMessageRepository> userMessageRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetFreshUserMessageInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<UserMessageRepository> userMessageRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.userMessageRepositoryProvider = userMessageRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetFreshUserMessageInteractor get() {
    // Each call resolves all three providers again, so the interactor gets whatever the providers
    // return now rather than values captured when this factory was built.
    return newInstance(deviceApiProvider.get(), userMessageRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetFreshUserMessageInteractor_Factory create(
      Provider<DeviceApi> deviceApiProvider,
      Provider<UserMessageRepository> userMessageRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetFreshUserMessageInteractor_Factory(deviceApiProvider, userMessageRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the three dependencies.
   */
  public static GetFreshUserMessageInteractor newInstance(DeviceApi deviceApi,
      UserMessageRepository userMessageRepository, CoroutineDispatcher ioDispatcher) {
    return new GetFreshUserMessageInteractor(deviceApi, userMessageRepository, ioDispatcher);
  }
}
