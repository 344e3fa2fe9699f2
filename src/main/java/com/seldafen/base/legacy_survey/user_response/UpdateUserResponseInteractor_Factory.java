/*
 * Produces UpdateUserResponseInteractor instances from six providers: GetInstallKeyInteractor,
 * UserResponseDatabase, ResponseAnswerDatabase, GetUserLocationInteractor,
 * SyncUserResponseInteractor and a CoroutineDispatcher. The constructor and create() only store
 * the providers. get() resolves all six in constructor order and passes them to newInstance(), the
 * single constructor call site. Both user-response databases appear together here, while
 * SyncUserResponseInteractor_Factory takes only UserResponseDatabase.
 */
package com.seldafen.base.legacy_survey.user_response;

import dagger.internal.Factory;

import com.seldafen.base.app.install_key.GetInstallKeyInteractor;
import com.seldafen.base.user.location.GetUserLocationInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class UpdateUserResponseInteractor_Factory implements Factory {
  private final Provider<GetInstallKeyInteractor> getInstallKeyInteractorProvider;

  private final Provider<UserResponseDatabase> userResponseDatabaseProvider;

  private final Provider<ResponseAnswerDatabase> responseAnswerDatabaseProvider;

  private final Provider<GetUserLocationInteractor> getUserLocationInteractorProvider;

  /**
   * If this provider builds the sync interactor anew, every get() here also resolves that
   * interactor's insert interactor, database and dispatcher.
   */
  private final Provider<SyncUserResponseInteractor> syncUserResponseInteractorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateUserResponseInteractor_Factory(
      Provider<GetInstallKeyInteractor> getInstallKeyInteractorProvider,
      Provider<UserResponseDatabase> userResponseDatabaseProvider,
      Provider<ResponseAnswerDatabase> responseAnswerDatabaseProvider,
      Provider<GetUserLocationInteractor> getUserLocationInteractorProvider,
      Provider<SyncUserResponseInteractor> syncUserResponseInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getInstallKeyInteractorProvider = getInstallKeyInteractorProvider;
    this.userResponseDatabaseProvider = userResponseDatabaseProvider;
    this.responseAnswerDatabaseProvider = responseAnswerDatabaseProvider;
    this.getUserLocationInteractorProvider = getUserLocationInteractorProvider;
    this.syncUserResponseInteractorProvider = syncUserResponseInteractorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateUserResponseInteractor get() {
    // The six providers are called left to right. An exception from one stops the rest, and no
    // interactor is created. Each successful call returns a new interactor.
    return newInstance(getInstallKeyInteractorProvider.get(), userResponseDatabaseProvider.get(), responseAnswerDatabaseProvider.get(), getUserLocationInteractorProvider.get(), syncUserResponseInteractorProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Mirrors the constructor; calling it invokes no provider.
   */
  public static UpdateUserResponseInteractor_Factory create(
      javax.inject.Provider<GetInstallKeyInteractor> getInstallKeyInteractorProvider,
      javax.inject.Provider<UserResponseDatabase> userResponseDatabaseProvider,
      javax.inject.Provider<ResponseAnswerDatabase> responseAnswerDatabaseProvider,
      javax.inject.Provider<GetUserLocationInteractor> getUserLocationInteractorProvider,
      javax.inject.Provider<SyncUserResponseInteractor> syncUserResponseInteractorProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateUserResponseInteractor_Factory(getInstallKeyInteractorProvider, userResponseDatabaseProvider, responseAnswerDatabaseProvider, getUserLocationInteractorProvider, syncUserResponseInteractorProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction from resolved instances. get() passes them in this same order, so any
   * change to the interactor's constructor needs both places updated.
   */
  public static UpdateUserResponseInteractor newInstance(
      GetInstallKeyInteractor getInstallKeyInteractor, UserResponseDatabase userResponseDatabase,
      ResponseAnswerDatabase responseAnswerDatabase,
      GetUserLocationInteractor getUserLocationInteractor,
      SyncUserResponseInteractor syncUserResponseInteractor, CoroutineDispatcher ioDispatcher) {
    return new UpdateUserResponseInteractor(getInstallKeyInteractor, userResponseDatabase, responseAnswerDatabase, getUserLocationInteractor, syncUserResponseInteractor, ioDispatcher);
  }
}
