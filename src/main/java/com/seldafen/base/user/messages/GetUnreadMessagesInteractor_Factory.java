/*
 * Produces GetUnreadMessagesInteractor objects for injection from a UserMessageRepository provider
 * and an IO CoroutineDispatcher provider. get() resolves both providers on each call and passes
 * the results to newInstance, which invokes the interactor constructor.
 */
package com.seldafen.base.user.messages;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetUnreadMessagesInteractor_Factory implements Factory {
  /**
   * Held as a provider rather than a repository, so the repository is not resolved until get()
   * runs.
   */
  private final Provider<UserMessageRepository> userMessagesRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUnreadMessagesInteractor_Factory(
      Provider<UserMessageRepository> userMessagesRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userMessagesRepositoryProvider = userMessagesRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUnreadMessagesInteractor get() {
    return newInstance(userMessagesRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUnreadMessagesInteractor_Factory create(
      Provider<UserMessageRepository> userMessagesRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUnreadMessagesInteractor_Factory(userMessagesRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static path for callers that already have both dependencies; the parameter order matches the
   * constructor.
   */
  public static GetUnreadMessagesInteractor newInstance(UserMessageRepository userMessages,
      CoroutineDispatcher ioDispatcher) {
    return new GetUnreadMessagesInteractor(userMessages, ioDispatcher);
  }
}
