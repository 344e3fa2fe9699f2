/*
 * Builds SyncGetCharitiesWorker objects from two runtime values, a Context and WorkerParameters,
 * plus one injected UpdateFreshCharitiesInteractor. Because get() takes arguments, this class does
 * not implement Dagger's Factory. The assisted factory implementation calls get() once for each
 * worker it creates.
 */
package com.seldafen.base.charity;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class SyncGetCharitiesWorker_Factory {
  private final Provider<UpdateFreshCharitiesInteractor> updateFreshCharitiesInteractorProvider;

  public SyncGetCharitiesWorker_Factory(
      Provider<UpdateFreshCharitiesInteractor> updateFreshCharitiesInteractorProvider) {
    this.updateFreshCharitiesInteractorProvider = updateFreshCharitiesInteractorProvider;
  }

  public SyncGetCharitiesWorker get(Context context, WorkerParameters workerParameters) {
    // The interactor provider is read once for each worker built.
    return newInstance(context, workerParameters, updateFreshCharitiesInteractorProvider.get());
  }

  public static SyncGetCharitiesWorker_Factory create(
      Provider<UpdateFreshCharitiesInteractor> updateFreshCharitiesInteractorProvider) {
    return new SyncGetCharitiesWorker_Factory(updateFreshCharitiesInteractorProvider);
  }

  /**
   * The parameter order is Context, then WorkerParameters, then the interactor, matching the
   * worker's constructor.
   */
  public static SyncGetCharitiesWorker newInstance(Context context, WorkerParameters workerParams,
      UpdateFreshCharitiesInteractor updateFreshCharitiesInteractor) {
    return new SyncGetCharitiesWorker(context, workerParams, updateFreshCharitiesInteractor);
  }
}
