/*
 * Supplies the HttpLoggingInterceptor from NetworkModule.Companion.provideLoggingInterceptor,
 * which takes no arguments, so this factory holds no providers or fields.
 */
package com.seldafen.base.app.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Stateless factory for the HttpLoggingInterceptor instance. create() shares one factory through the lazy holder
 * below.
 */
public final class NetworkModule_Companion_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    // get() keeps no result, so any reuse of one interceptor across calls has to come from the
    // module method.
    return provideLoggingInterceptor();
  }

  public static NetworkModule_Companion_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideLoggingInterceptor());
  }

  public static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideLoggingInterceptorFactory INSTANCE = new NetworkModule_Companion_ProvideLoggingInterceptorFactory();

    private InstanceHolder() {}
  }
}
