/*
 * Builds GetHelpQuestionsInteractor for Dagger from providers of the device API, the memory cache
 * and an IO coroutine dispatcher. create builds the factory; get then resolves each provider and
 * passes the values to newInstance for construction.
 */
package com.seldafen.base.user.help;

import dagger.internal.Factory;

import com.seldafen.base.MemoryCache;
import com.seldafen.base.account.DeviceApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Keeps one provider per constructor argument; the fields are final and set only in the
 * constructor.
 */
public final class GetHelpQuestionsInteractor_Factory implements Factory {
  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetHelpQuestionsInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetHelpQuestionsInteractor get() {
    // Every call yields a new interactor built from providers resolved at that moment.
    return newInstance(deviceApiProvider.get(), memoryCacheProvider.get(), ioDispatcherProvider.get());
  }

  public static GetHelpQuestionsInteractor_Factory create(Provider<DeviceApi> deviceApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetHelpQuestionsInteractor_Factory(deviceApiProvider, memoryCacheProvider, ioDispatcherProvider);
  }

  /**
   * Takes values that have already been resolved, so it can build the interactor without any
   * providers.
   */
  public static GetHelpQuestionsInteractor newInstance(DeviceApi deviceApi, MemoryCache memoryCache,
      CoroutineDispatcher ioDispatcher) {
    return new GetHelpQuestionsInteractor(deviceApi, memoryCache, ioDispatcher);
  }
}
