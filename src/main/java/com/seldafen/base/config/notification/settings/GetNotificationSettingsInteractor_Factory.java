/*
 * Supplies GetNotificationSettingsInteractor instances from a config API, a memory cache and an IO
 * dispatcher, the same three dependencies SetNotificationSettingsInteractor_Factory takes. get
 * resolves the providers and forwards them to newInstance.
 */
package com.seldafen.base.config.notification.settings;

import com.seldafen.base.MemoryCache;
import com.seldafen.base.config.ConfigApi;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetNotificationSettingsInteractor_Factory implements Factory<GetNotificationSettingsInteractor> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetNotificationSettingsInteractor_Factory(Provider<ConfigApi> configApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.configApiProvider = configApiProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetNotificationSettingsInteractor get() {
    // Each call resolves the providers again; if the MemoryCache binding yields a single instance,
    // this interactor and the setter interactor hold the same cache object.
    return newInstance(configApiProvider.get(), memoryCacheProvider.get(), ioDispatcherProvider.get());
  }

  public static GetNotificationSettingsInteractor_Factory create(Provider<ConfigApi> configApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetNotificationSettingsInteractor_Factory(configApiProvider, memoryCacheProvider, ioDispatcherProvider);
  }

  /**
   * Builds the interactor directly from instances in API, cache, dispatcher order.
   */
  public static GetNotificationSettingsInteractor newInstance(ConfigApi configApi,
      MemoryCache memoryCache, CoroutineDispatcher ioDispatcher) {
    return new GetNotificationSettingsInteractor(configApi, memoryCache, ioDispatcher);
  }
}
