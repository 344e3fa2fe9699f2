/*
 * Implements the worker factory by forwarding each create() call to a
 * SyncGetCharitiesWorker_Factory. That factory adds the injected interactor to the runtime Context
 * and WorkerParameters.
 */
package com.seldafen.base.charity;

import dagger.internal.InstanceFactory;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class SyncGetCharitiesWorker_AssistedFactory_Impl implements SyncGetCharitiesWorker_AssistedFactory {
  private final SyncGetCharitiesWorker_Factory delegateFactory;

  public SyncGetCharitiesWorker_AssistedFactory_Impl(SyncGetCharitiesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncGetCharitiesWorker create(Context context, WorkerParameters workerParameters) {
    // Narrowing the return type from ListenableWorker to SyncGetCharitiesWorker is a legal
    // covariant override.
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SyncGetCharitiesWorker_AssistedFactory> create(
      SyncGetCharitiesWorker_Factory delegateFactory) {
    // Wraps the single instance in an InstanceFactory, so the graph receives a Provider that
    // always returns that same object.
    return InstanceFactory.create(new SyncGetCharitiesWorker_AssistedFactory_Impl(delegateFactory));
  }
}
