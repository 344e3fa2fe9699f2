/*
 * Builds UpdateFreshCharitiesInteractor objects for the Dagger graph from three Providers: a
 * DeviceApi, a CharityDatabase and a CoroutineDispatcher. get() reads all three providers and
 * passes their values to newInstance, which is the only place the constructor is called.
 */
package com.seldafen.base.charity;

import dagger.internal.Factory;

import com.seldafen.base.account.DeviceApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class UpdateFreshCharitiesInteractor_Factory implements Factory<UpdateFreshCharitiesInteractor> {
  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<CharityDatabase> charityDatabaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateFreshCharitiesInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<CharityDatabase> charityDatabaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.charityDatabaseProvider = charityDatabaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateFreshCharitiesInteractor get() {
    // The providers are read from left to right, first the API, then the database, then the
    // dispatcher. This matches the constructor's parameter order.
    return newInstance(deviceApiProvider.get(), charityDatabaseProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateFreshCharitiesInteractor_Factory create(
      Provider<DeviceApi> deviceApiProvider, Provider<CharityDatabase> charityDatabaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateFreshCharitiesInteractor_Factory(deviceApiProvider, charityDatabaseProvider, ioDispatcherProvider);
  }

  /**
   * Static builder for callers that already hold all three dependencies. Its argument order must
   * stay API, database, dispatcher to match the constructor.
   */
  public static UpdateFreshCharitiesInteractor newInstance(DeviceApi deviceApi,
      CharityDatabase charityDatabase, CoroutineDispatcher ioDispatcher) {
    return new UpdateFreshCharitiesInteractor(deviceApi, charityDatabase, ioDispatcher);
  }
}
