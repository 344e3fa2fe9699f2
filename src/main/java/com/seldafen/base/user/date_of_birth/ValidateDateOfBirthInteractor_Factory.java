/*
 * Builds ValidateDateOfBirthInteractor for Dagger; its only dependency is a coroutine dispatcher,
 * which get resolves from the stored provider on each call and passes to newInstance.
 */
package com.seldafen.base.user.date_of_birth;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class ValidateDateOfBirthInteractor_Factory implements Factory {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ValidateDateOfBirthInteractor_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ValidateDateOfBirthInteractor get() {
    // Each call produces a separate interactor; nothing is cached here.
    return newInstance(ioDispatcherProvider.get());
  }

  public static ValidateDateOfBirthInteractor_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ValidateDateOfBirthInteractor_Factory(ioDispatcherProvider);
  }

  /**
   * Builds the interactor straight from a dispatcher that has already been resolved, bypassing the
   * provider.
   */
  public static ValidateDateOfBirthInteractor newInstance(CoroutineDispatcher ioDispatcher) {
    return new ValidateDateOfBirthInteractor(ioDispatcher);
  }
}
