/*
 * create stores three providers, and get resolves them on each call and hands the results to
 * newInstance. As a result, every get returns a new interactor, while the providers decide whether
 * the dependencies are shared.
 */
package com.seldafen.base.user.help.cases;

import dagger.internal.Factory;

import com.seldafen.base.MemoryCache;
import com.seldafen.base.account.DeviceApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Builds GetRalreMexInteractor from the device API, the memory cache and the dispatcher.
 */
public final class GetRalreMexInteractor_Factory implements Factory {
  /**
   * Providers are held rather than values, so resolution is deferred until get.
   */
  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetRalreMexInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetRalreMexInteractor get() {
    // Resolution order is device API, cache, dispatcher, the same order in which newInstance takes
    // them.
    return newInstance(deviceApiProvider.get(), memoryCacheProvider.get(), ioDispatcherProvider.get());
  }

  public static GetRalreMexInteractor_Factory create(Provider<DeviceApi> deviceApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Does the same as the public constructor; the returned factory has resolved nothing yet.
    return new GetRalreMexInteractor_Factory(deviceApiProvider, memoryCacheProvider, ioDispatcherProvider);
  }

  /**
   * Parameter order must stay aligned with the GetRalreMexInteractor constructor.
   */
  public static GetRalreMexInteractor newInstance(DeviceApi deviceApi, MemoryCache memoryCache,
      CoroutineDispatcher ioDispatcher) {
    return new GetRalreMexInteractor(deviceApi, memoryCache, ioDispatcher);
  }
}
