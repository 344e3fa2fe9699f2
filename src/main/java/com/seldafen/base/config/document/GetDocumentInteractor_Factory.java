/*
 * Supplies GetDocumentInteractor instances to Dagger from three providers: the config API, a
 * memory cache and an IO coroutine dispatcher. get resolves each provider in turn and hands the
 * results to newInstance, which calls the constructor in the same argument order.
 */
package com.seldafen.base.config.document;

import com.seldafen.base.MemoryCache;
import com.seldafen.base.config.ConfigApi;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetDocumentInteractor_Factory implements Factory<GetDocumentInteractor> {
  private final Provider<ConfigApi> configApiProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetDocumentInteractor_Factory(Provider<ConfigApi> configApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.configApiProvider = configApiProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetDocumentInteractor get() {
    // Each call resolves all three providers afresh and returns a new interactor; any sharing of
    // the cache or API comes from their own bindings, not from this factory.
    return newInstance(configApiProvider.get(), memoryCacheProvider.get(), ioDispatcherProvider.get());
  }

  public static GetDocumentInteractor_Factory create(Provider<ConfigApi> configApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetDocumentInteractor_Factory(configApiProvider, memoryCacheProvider, ioDispatcherProvider);
  }

  public static GetDocumentInteractor newInstance(ConfigApi configApi, MemoryCache memoryCache,
      CoroutineDispatcher ioDispatcher) {
    return new GetDocumentInteractor(configApi, memoryCache, ioDispatcher);
  }
}
