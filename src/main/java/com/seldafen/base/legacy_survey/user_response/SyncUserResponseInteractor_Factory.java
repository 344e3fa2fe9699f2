/*
 * Produces SyncUserResponseInteractor instances, which depend on an InsertUserResponseInteractor,
 * a UserResponseDatabase and a CoroutineDispatcher. The three providers are stored at construction
 * and resolved together on each get(). newInstance() performs the actual construction and is
 * reused by get(). The interactor built here is in turn requested through providers by
 * SyncUserResponseWorker_Factory and UpdateUserResponseInteractor_Factory.
 */
package com.seldafen.base.legacy_survey.user_response;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class SyncUserResponseInteractor_Factory implements Factory {
  private final Provider<InsertUserResponseInteractor> insertUserResponseInteractorProvider;

  /**
   * Despite its generic name, this field holds the UserResponseDatabase provider, not the
   * ResponseAnswerDatabase one.
   */
  private final Provider<UserResponseDatabase> databaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SyncUserResponseInteractor_Factory(
      Provider<InsertUserResponseInteractor> insertUserResponseInteractorProvider,
      Provider<UserResponseDatabase> databaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.insertUserResponseInteractorProvider = insertUserResponseInteractorProvider;
    this.databaseProvider = databaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SyncUserResponseInteractor get() {
    // Resolving the insert-interactor provider may in turn resolve that interactor's own
    // dependencies, so the cost of get() can include that whole chain.
    return newInstance(insertUserResponseInteractorProvider.get(), databaseProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Stores the three providers without calling any of them.
   */
  public static SyncUserResponseInteractor_Factory create(
      javax.inject.Provider<InsertUserResponseInteractor> insertUserResponseInteractorProvider,
      javax.inject.Provider<UserResponseDatabase> databaseProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SyncUserResponseInteractor_Factory(insertUserResponseInteractorProvider, databaseProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction from resolved instances, in the same order that get() passes them.
   */
  public static SyncUserResponseInteractor newInstance(
      InsertUserResponseInteractor insertUserResponseInteractor, UserResponseDatabase database,
      CoroutineDispatcher ioDispatcher) {
    return new SyncUserResponseInteractor(insertUserResponseInteractor, database, ioDispatcher);
  }
}
