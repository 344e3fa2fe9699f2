package com.seldafen.base.user.date_of_birth;

import M5.b_2;

import j6.I_2;

import javax.inject.Provider;

/**
 * The dispatcher provider is the only dependency.
 */
public final class ValidateDateOfBirthInteractor_Factory implements b_2 {
  private final Provider<I_2> ioDispatcherProvider;

  public ValidateDateOfBirthInteractor_Factory(Provider<I_2> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ValidateDateOfBirthInteractor get() {
    // Resolves the dispatcher and builds a new interactor on every call.
    return newInstance(ioDispatcherProvider.get());
  }

  public static ValidateDateOfBirthInteractor_Factory create(
      Provider<I_2> ioDispatcherProvider) {
    return new ValidateDateOfBirthInteractor_Factory(ioDispatcherProvider);
  }

  public static ValidateDateOfBirthInteractor newInstance(I_2 ioDispatcher) {
    return new ValidateDateOfBirthInteractor(ioDispatcher);
  }
}
