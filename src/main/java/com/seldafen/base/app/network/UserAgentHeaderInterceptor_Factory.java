/*
 * Creates UserAgentHeaderInterceptor objects for Dagger from an AppConfig provider; get() resolves
 * the AppConfig and calls the constructor through newInstance, building a new interceptor each
 * time.
 */
package com.seldafen.base.app.network;

import dagger.internal.Factory;

import com.seldafen.base.app.AppConfig;

import javax.inject.Provider;

public final class UserAgentHeaderInterceptor_Factory implements Factory<UserAgentHeaderInterceptor> {
  private final Provider<AppConfig> appConfigProvider;

  public UserAgentHeaderInterceptor_Factory(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public UserAgentHeaderInterceptor get() {
    return newInstance(appConfigProvider.get());
  }

  public static UserAgentHeaderInterceptor_Factory create(Provider<AppConfig> appConfigProvider) {
    return new UserAgentHeaderInterceptor_Factory(appConfigProvider);
  }

  /**
   * newInstance takes the AppConfig itself rather than a provider, so callers that already hold
   * one can build the interceptor without a factory.
   */
  public static UserAgentHeaderInterceptor newInstance(AppConfig appConfig) {
    return new UserAgentHeaderInterceptor(appConfig);
  }
}
