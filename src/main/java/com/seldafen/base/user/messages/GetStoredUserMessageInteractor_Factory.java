package com.seldafen.base.user.messages;

import M5.b_2;

import j6.I_2;

import javax.inject.Provider;

/**
 * Supplies GetStoredUserMessageInteractor from the message repository and ioDispatcher alone.
 * Unlike the fresh-message variant, it takes no DeviceApi.
 */
public final class GetStoredUserMessageInteractor_Factory implements b_2 {
  private final Provider<UserMessageRepository> userMessageRepositoryProvider;

  private final Provider<I_2> ioDispatcherProvider;

  public GetStoredUserMessageInteractor_Factory(
      Provider<UserMessageRepository> userMessageRepositoryProvider,
      Provider<I_2> ioDispatcherProvider) {
    this.userMessageRepositoryProvider = userMessageRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetStoredUserMessageInteractor get() {
    // Both providers are queried on every call. This factory keeps no instance of its own.
    return newInstance(userMessageRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetStoredUserMessageInteractor_Factory create(
      Provider<UserMessageRepository> userMessageRepositoryProvider,
      Provider<I_2> ioDispatcherProvider) {
    return new GetStoredUserMessageInteractor_Factory(userMessageRepositoryProvider, ioDispatcherProvider);
  }

  public static GetStoredUserMessageInteractor newInstance(
      UserMessageRepository userMessageRepository, I_2 ioDispatcher) {
    return new GetStoredUserMessageInteractor(userMessageRepository, ioDispatcher);
  }
}
