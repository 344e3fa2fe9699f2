/*
 * Supplies SetNotificationSettingsInteractor instances from a config API, a memory cache and an IO
 * dispatcher. get resolves the three providers and passes them to newInstance, which calls the
 * constructor in that order.
 */
package com.seldafen.base.config.notification.settings.selection;

import com.seldafen.base.MemoryCache;
import com.seldafen.base.config.ConfigApi;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class SetNotificationSettingsInteractor_Factory implements Factory<SetNotificationSettingsInteractor> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SetNotificationSettingsInteractor_Factory(Provider<ConfigApi> configApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.configApiProvider = configApiProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SetNotificationSettingsInteractor get() {
    // A new interactor per call; the cache and API objects it receives are shared with other
    // interactors only as far as their bindings make them single instances.
    return newInstance(configApiProvider.get(), memoryCacheProvider.get(), ioDispatcherProvider.get());
  }

  public static SetNotificationSettingsInteractor_Factory create(
      Provider<ConfigApi> configApiProvider, Provider<MemoryCache> memoryCacheProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SetNotificationSettingsInteractor_Factory(configApiProvider, memoryCacheProvider, ioDispatcherProvider);
  }

  /**
   * Constructs the interactor from ready instances, with no providers involved.
   */
  public static SetNotificationSettingsInteractor newInstance(ConfigApi configApi,
      MemoryCache memoryCache, CoroutineDispatcher ioDispatcher) {
    return new SetNotificationSettingsInteractor(configApi, memoryCache, ioDispatcher);
  }
}
