/*
 * Supplies GetStoredUserMessageInteractor objects built from a UserMessageRepository and an IO
 * CoroutineDispatcher. The factory keeps only providers; get() pulls one value from each and
 * forwards them through newInstance to the interactor's constructor.
 */
package com.seldafen.base.user.messages;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetStoredUserMessageInteractor_Factory implements Factory {
  private final Provider<UserMessageRepository> userMessageRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetStoredUserMessageInteractor_Factory(
      Provider<UserMessageRepository> userMessageRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userMessageRepositoryProvider = userMessageRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetStoredUserMessageInteractor get() {
    // Dependencies are fetched on every get() call, so whether two interactors share one
    // repository depends on how the repository's provider is bound.
    return newInstance(userMessageRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetStoredUserMessageInteractor_Factory create(
      Provider<UserMessageRepository> userMessageRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetStoredUserMessageInteractor_Factory(userMessageRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path that needs no providers.
   */
  public static GetStoredUserMessageInteractor newInstance(
      UserMessageRepository userMessageRepository, CoroutineDispatcher ioDispatcher) {
    return new GetStoredUserMessageInteractor(userMessageRepository, ioDispatcher);
  }
}
