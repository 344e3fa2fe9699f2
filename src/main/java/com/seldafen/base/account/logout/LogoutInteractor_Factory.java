/*
 * Supplies LogoutInteractor objects for injection, each built around a LogoutRepository taken from
 * the stored provider.
 */
package com.seldafen.base.account.logout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutInteractor_Factory implements Factory<LogoutInteractor> {
  private final Provider<LogoutRepository> repositoryProvider;

  public LogoutInteractor_Factory(Provider<LogoutRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutInteractor get() {
    // Asks the provider on every call, so whether interactors share one repository depends on how
    // LogoutRepository is bound.
    return newInstance(repositoryProvider.get());
  }

  public static LogoutInteractor_Factory create(Provider<LogoutRepository> repositoryProvider) {
    return new LogoutInteractor_Factory(repositoryProvider);
  }

  public static LogoutInteractor newInstance(LogoutRepository repository) {
    return new LogoutInteractor(repository);
  }
}
