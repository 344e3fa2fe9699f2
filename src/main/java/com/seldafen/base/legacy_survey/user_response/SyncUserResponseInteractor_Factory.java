package com.seldafen.base.legacy_survey.user_response;

import M5.b_2;

import j6.I_2;

import javax.inject.Provider;

/**
 * Wires SyncUserResponseInteractor to InsertUserResponseInteractor and UserResponseDatabase.
 */
public final class SyncUserResponseInteractor_Factory implements b_2 {
  private final Provider<InsertUserResponseInteractor> insertUserResponseInteractorProvider;

  private final Provider<UserResponseDatabase> databaseProvider;

  private final Provider<I_2> ioDispatcherProvider;

  public SyncUserResponseInteractor_Factory(
      Provider<InsertUserResponseInteractor> insertUserResponseInteractorProvider,
      Provider<UserResponseDatabase> databaseProvider,
      Provider<I_2> ioDispatcherProvider) {
    this.insertUserResponseInteractorProvider = insertUserResponseInteractorProvider;
    this.databaseProvider = databaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SyncUserResponseInteractor get() {
    // Unless the providers are scoped, each call builds a fresh insert interactor through its own
    // dependency chain, and a fresh database too.
    return newInstance(insertUserResponseInteractorProvider.get(), databaseProvider.get(), ioDispatcherProvider.get());
  }

  public static SyncUserResponseInteractor_Factory create(
      javax.inject.Provider<InsertUserResponseInteractor> insertUserResponseInteractorProvider,
      javax.inject.Provider<UserResponseDatabase> databaseProvider,
      javax.inject.Provider<I_2> ioDispatcherProvider) {
    return new SyncUserResponseInteractor_Factory(insertUserResponseInteractorProvider, databaseProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path; callers must supply already built instances in this order.
   */
  public static SyncUserResponseInteractor newInstance(
      InsertUserResponseInteractor insertUserResponseInteractor, UserResponseDatabase database,
      I_2 ioDispatcher) {
    return new SyncUserResponseInteractor(insertUserResponseInteractor, database, ioDispatcher);
  }
}
