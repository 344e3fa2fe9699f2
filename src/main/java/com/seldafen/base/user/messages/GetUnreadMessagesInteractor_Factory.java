package com.seldafen.base.user.messages;

import M5.b_2;

import j6.I_2;

import javax.inject.Provider;

/**
 * Supplies GetUnreadMessagesInteractor from the same repository type that the stored-message
 * factory uses.
 */
public final class GetUnreadMessagesInteractor_Factory implements b_2 {
  private final Provider<UserMessageRepository> userMessagesRepositoryProvider;

  private final Provider<I_2> ioDispatcherProvider;

  public GetUnreadMessagesInteractor_Factory(
      Provider<UserMessageRepository> userMessagesRepositoryProvider,
      Provider<I_2> ioDispatcherProvider) {
    this.userMessagesRepositoryProvider = userMessagesRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUnreadMessagesInteractor get() {
    // Each call reads both providers again. Any reuse of the repository comes from how its
    // provider is bound, not from this class.
    return newInstance(userMessagesRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUnreadMessagesInteractor_Factory create(
      Provider<UserMessageRepository> userMessagesRepositoryProvider,
      Provider<I_2> ioDispatcherProvider) {
    return new GetUnreadMessagesInteractor_Factory(userMessagesRepositoryProvider, ioDispatcherProvider);
  }

  public static GetUnreadMessagesInteractor newInstance(UserMessageRepository userMessages,
      I_2 ioDispatcher) {
    return new GetUnreadMessagesInteractor(userMessages, ioDispatcher);
  }
}
