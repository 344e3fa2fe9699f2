/*
 * Builds SyncUserResponseWorker objects from two kinds of input: a Context and WorkerParameters
 * passed in on each call, and a SyncUserResponseInteractor taken from a stored provider. Because
 * get() needs those runtime arguments, this class does not implement Factory.
 * SyncUserResponseWorker_AssistedFactory_Impl is what calls it.
 */
package com.seldafen.base.legacy_survey.user_response;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class SyncUserResponseWorker_Factory {
  private final Provider<SyncUserResponseInteractor> syncUserResponseInteractorProvider;

  public SyncUserResponseWorker_Factory(
      Provider<SyncUserResponseInteractor> syncUserResponseInteractorProvider) {
    this.syncUserResponseInteractorProvider = syncUserResponseInteractorProvider;
  }

  /**
   * The interactor provider is asked on each call, so each worker receives whatever that provider
   * returns at that moment.
   */
  public SyncUserResponseWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, syncUserResponseInteractorProvider.get());
  }

  public static SyncUserResponseWorker_Factory create(
      javax.inject.Provider<SyncUserResponseInteractor> syncUserResponseInteractorProvider) {
    return new SyncUserResponseWorker_Factory(syncUserResponseInteractorProvider);
  }

  /**
   * Argument order is the runtime pair first, then the injected interactor, matching the worker's
   * constructor.
   */
  public static SyncUserResponseWorker newInstance(Context appContext,
      WorkerParameters workerParams, SyncUserResponseInteractor syncUserResponseInteractor) {
    return new SyncUserResponseWorker(appContext, workerParams, syncUserResponseInteractor);
  }
}
