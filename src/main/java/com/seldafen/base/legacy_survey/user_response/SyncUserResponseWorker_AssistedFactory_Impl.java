/*
 * Implements the worker's assisted factory by forwarding each create() call to a
 * SyncUserResponseWorker_Factory. That factory adds a SyncUserResponseInteractor, which it
 * resolves itself, to the Context and WorkerParameters passed in.
 */
package com.seldafen.base.legacy_survey.user_response;

import dagger.internal.InstanceFactory;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class SyncUserResponseWorker_AssistedFactory_Impl implements
    SyncUserResponseWorker_AssistedFactory {
  /**
   * This delegate is the only collaborator; it holds the interactor provider this class lacks.
   */
  private final SyncUserResponseWorker_Factory delegateFactory;

  public SyncUserResponseWorker_AssistedFactory_Impl(SyncUserResponseWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncUserResponseWorker create(Context appContext, WorkerParameters workerParams) {
    // Narrows the return type to SyncUserResponseWorker. A new worker is built on every call.
    return delegateFactory.get(appContext, workerParams);
  }

  /**
   * Wraps one new Impl in InstanceFactory, so every get() on the returned Provider yields that
   * same Impl rather than building another.
   */
  public static Provider<SyncUserResponseWorker_AssistedFactory> create(
      SyncUserResponseWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncUserResponseWorker_AssistedFactory_Impl(delegateFactory));
  }
}
