/*
 * Adapts SyncDeviceWorker_Factory to the assisted factory interface: create forwards the runtime
 * Context and WorkerParameters to the delegate, which adds its own injected dependency.
 */
package com.seldafen.base.config.device;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncDeviceWorker_AssistedFactory_Impl implements SyncDeviceWorker_AssistedFactory {
  private final SyncDeviceWorker_Factory delegateFactory;

  public SyncDeviceWorker_AssistedFactory_Impl(SyncDeviceWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncDeviceWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps one Impl in an InstanceFactory, so every get on the returned Provider yields that same
   * factory object, while each create on it still builds a new worker.
   */
  public static Provider<SyncDeviceWorker_AssistedFactory> create(
      SyncDeviceWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncDeviceWorker_AssistedFactory_Impl(delegateFactory));
  }
}
