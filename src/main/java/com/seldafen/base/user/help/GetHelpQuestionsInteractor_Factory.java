package com.seldafen.base.user.help;

import M5.b_2;

import com.seldafen.base.MemoryCache;
import com.seldafen.base.account.DeviceApi;

import j6.I_2;

import javax.inject.Provider;

/**
 * Builds GetHelpQuestionsInteractor from the device API, the memory cache and the dispatcher.
 */
public final class GetHelpQuestionsInteractor_Factory implements b_2 {
  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<I_2> ioDispatcherProvider;

  public GetHelpQuestionsInteractor_Factory(Provider<DeviceApi> deviceApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<I_2> ioDispatcherProvider) {
    this.deviceApiProvider = deviceApiProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetHelpQuestionsInteractor get() {
    // No instance is kept here. Each call resolves all three providers and constructs a new
    // interactor.
    return newInstance(deviceApiProvider.get(), memoryCacheProvider.get(), ioDispatcherProvider.get());
  }

  public static GetHelpQuestionsInteractor_Factory create(Provider<DeviceApi> deviceApiProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<I_2> ioDispatcherProvider) {
    return new GetHelpQuestionsInteractor_Factory(deviceApiProvider, memoryCacheProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers pass instances directly without providers. Parameter order must match the
   * constructor.
   */
  public static GetHelpQuestionsInteractor newInstance(DeviceApi deviceApi, MemoryCache memoryCache,
      I_2 ioDispatcher) {
    return new GetHelpQuestionsInteractor(deviceApi, memoryCache, ioDispatcher);
  }
}
