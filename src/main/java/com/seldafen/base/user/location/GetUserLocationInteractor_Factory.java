/*
 * Builds GetUserLocationInteractor objects for dependency injection: the constructor stores two
 * providers, and get() asks each provider for its value at call time and passes the results to
 * newInstance, which calls the interactor's constructor.
 */
package com.seldafen.base.user.location;

import dagger.internal.Factory;

import com.seldafen.base.app.provider.LocationProvider;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetUserLocationInteractor_Factory implements Factory {
  private final Provider<LocationProvider> locationProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserLocationInteractor_Factory(Provider<LocationProvider> locationProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.locationProvider = locationProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserLocationInteractor get() {
    // Providers are read here, not in the constructor, so the location provider and IO dispatcher
    // are resolved each time an interactor is requested.
    return newInstance(locationProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserLocationInteractor_Factory create(
      Provider<LocationProvider> locationProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserLocationInteractor_Factory(locationProvider, ioDispatcherProvider);
  }

  public static GetUserLocationInteractor newInstance(LocationProvider locationProvider,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserLocationInteractor(locationProvider, ioDispatcher);
  }
}
