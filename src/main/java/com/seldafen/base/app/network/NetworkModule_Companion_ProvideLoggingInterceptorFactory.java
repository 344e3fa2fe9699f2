package com.seldafen.base.app.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import P6.a_2;

/**
 * Stateless factory for the a_2 instance. create() shares one factory through the lazy holder
 * below.
 */
public final class NetworkModule_Companion_ProvideLoggingInterceptorFactory implements Factory<a_2> {
  @Override
  public a_2 get() {
    return provideLoggingInterceptor();
  }

  public static NetworkModule_Companion_ProvideLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if NetworkModule.Companion returns null.
   */
  public static a_2 provideLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideLoggingInterceptor());
  }

  public static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideLoggingInterceptorFactory INSTANCE = new NetworkModule_Companion_ProvideLoggingInterceptorFactory();

    private InstanceHolder() {}
  }
}
