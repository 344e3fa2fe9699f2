/*
 * Dagger factory for the IO CoroutineDispatcher: get and the static providesIoDispatcher both
 * return DispatchersModule.Companion's dispatcher, and checkNotNullFromProvides throws if it is
 * null.
 */
package com.seldafen.base.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchersModule_Companion_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.Companion.providesIoDispatcher());
  }
}
