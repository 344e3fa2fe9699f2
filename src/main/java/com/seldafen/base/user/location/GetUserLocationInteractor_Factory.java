package com.seldafen.base.user.location;

import M5.b_2;

import com.seldafen.base.app.provider.LocationProvider;

import j6.I_2;

import javax.inject.Provider;

/**
 * Builds GetUserLocationInteractor from two providers. Each get() asks both providers again, so
 * any sharing of instances depends on how those providers are bound.
 */
public final class GetUserLocationInteractor_Factory implements b_2 {
  private final Provider<LocationProvider> locationProvider;

  private final Provider<I_2> ioDispatcherProvider;

  public GetUserLocationInteractor_Factory(Provider<LocationProvider> locationProvider,
      Provider<I_2> ioDispatcherProvider) {
    this.locationProvider = locationProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserLocationInteractor get() {
    // Arguments follow the constructor order: location provider first, then ioDispatcher.
    return newInstance(locationProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserLocationInteractor_Factory create(
      Provider<LocationProvider> locationProvider, Provider<I_2> ioDispatcherProvider) {
    return new GetUserLocationInteractor_Factory(locationProvider, ioDispatcherProvider);
  }

  public static GetUserLocationInteractor newInstance(LocationProvider locationProvider,
      I_2 ioDispatcher) {
    return new GetUserLocationInteractor(locationProvider, ioDispatcher);
  }
}
