/*
 * Creates NetworkExceptionInterceptor objects for Dagger without any dependencies; get() and
 * newInstance build a new interceptor on every call.
 */
package com.seldafen.base.app.network;

import dagger.internal.Factory;

public final class NetworkExceptionInterceptor_Factory implements Factory<NetworkExceptionInterceptor> {
  @Override
  public NetworkExceptionInterceptor get() {
    return newInstance();
  }

  public static NetworkExceptionInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkExceptionInterceptor newInstance() {
    return new NetworkExceptionInterceptor();
  }

  public static final class InstanceHolder {
    /**
     * Set up once, when the JVM first initializes InstanceHolder, so every create() call returns
     * this same factory.
     */
    private static final NetworkExceptionInterceptor_Factory INSTANCE = new NetworkExceptionInterceptor_Factory();

    private InstanceHolder() {}
  }
}
