/*
 * Builds GetStoredCharitiesInteractor objects for the Dagger graph from two Providers, one for a
 * CharityDatabase and one for a CoroutineDispatcher. get() reads both providers and hands their
 * values to newInstance, which is where the constructor is called.
 */
package com.seldafen.base.charity;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetStoredCharitiesInteractor_Factory implements Factory<GetStoredCharitiesInteractor> {
  private final Provider<CharityDatabase> charityDatabaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetStoredCharitiesInteractor_Factory(Provider<CharityDatabase> charityDatabaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.charityDatabaseProvider = charityDatabaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetStoredCharitiesInteractor get() {
    // Both providers are read on every call, the database first and then the dispatcher.
    return newInstance(charityDatabaseProvider.get(), ioDispatcherProvider.get());
  }

  public static GetStoredCharitiesInteractor_Factory create(
      Provider<CharityDatabase> charityDatabaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetStoredCharitiesInteractor_Factory(charityDatabaseProvider, ioDispatcherProvider);
  }

  /**
   * The argument order must match the interactor's constructor, with the database before the
   * dispatcher.
   */
  public static GetStoredCharitiesInteractor newInstance(CharityDatabase charityDatabase,
      CoroutineDispatcher ioDispatcher) {
    return new GetStoredCharitiesInteractor(charityDatabase, ioDispatcher);
  }
}
