/*
 * Dagger factory for the main CoroutineDispatcher: get and the static providesMainDispatcher both
 * return DispatchersModule.Companion's dispatcher, and checkNotNullFromProvides throws if it is
 * null.
 */
package com.seldafen.base.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchersModule_Companion_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher();
  }

  public static CoroutineDispatcher providesMainDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.Companion.providesMainDispatcher());
  }
}
