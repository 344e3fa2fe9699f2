package com.seldafen.base.user.help.cases;

import M5.b_2;

import com.seldafen.base.MemoryCache;
import com.seldafen.base.account.DeviceApi;

import j6.I_2;

import javax.inject.Provider;

/**
 * Builds GetRalreMexInteractor from the device API, the memory cache and the dispatcher.
 */
public final class GetRalreMexInteractor_Factory implements b_2 {
  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<I_2> ioDispatcherProvider;

  public GetRalreMexInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<I_2> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetRalreMexInteractor get() {
    // Each call resolves all three providers in order and constructs a new interactor; nothing is
    // cached in this class.
    return newInstance(deviceApiProvider.get(), memoryCacheProvider.get(), ioDispatcherProvider.get());
  }

  public static GetRalreMexInteractor_Factory create(Provider<DeviceApi> deviceApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<I_2> ioDispatcherProvider) {
    return new GetRalreMexInteractor_Factory(deviceApiProvider, memoryCacheProvider, ioDispatcherProvider);
  }

  /**
   * Parameter order must stay aligned with the GetRalreMexInteractor constructor.
   */
  public static GetRalreMexInteractor newInstance(DeviceApi deviceApi, MemoryCache memoryCache,
      I_2 ioDispatcher) {
    return new GetRalreMexInteractor(deviceApi, memoryCache, ioDispatcher);
  }
}
