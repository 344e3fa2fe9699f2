/*
 * Supplies LogoutObservationInteractor objects for injection, each wrapping a LogoutRepository
 * taken from the stored provider.
 */
package com.seldafen.base.account.logout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutObservationInteractor_Factory implements Factory<LogoutObservationInteractor> {
  private final Provider<LogoutRepository> repositoryProvider;

  public LogoutObservationInteractor_Factory(Provider<LogoutRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutObservationInteractor get() {
    // LogoutInteractor_Factory also takes a LogoutRepository provider. Whether both interactors
    // see the same repository depends on that binding's scope, not on this code.
    return newInstance(repositoryProvider.get());
  }

  public static LogoutObservationInteractor_Factory create(
      Provider<LogoutRepository> repositoryProvider) {
    return new LogoutObservationInteractor_Factory(repositoryProvider);
  }

  public static LogoutObservationInteractor newInstance(LogoutRepository repository) {
    return new LogoutObservationInteractor(repository);
  }
}
