/*
 * Builds SyncGetUserMessagesWorker objects by joining two values known only when WorkManager runs
 * the worker, the Context and the WorkerParameters, with a GetFreshUserMessageInteractor taken
 * from a provider. Unlike the no-argument factories, get() takes those two runtime arguments. The
 * assisted-factory Impl calls it once for each worker.
 */
package com.seldafen.base.user.messages;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class SyncGetUserMessagesWorker_Factory {
  private final Provider<GetFreshUserMessageInteractor> getFreshUserMessageInteractorProvider;

  public SyncGetUserMessagesWorker_Factory(
      Provider<GetFreshUserMessageInteractor> getFreshUserMessageInteractorProvider) {
    this.getFreshUserMessageInteractorProvider = getFreshUserMessageInteractorProvider;
  }

  public SyncGetUserMessagesWorker get(Context appContext, WorkerParameters params) {
    // The interactor provider is looked up again for every worker created.
    return newInstance(appContext, params, getFreshUserMessageInteractorProvider.get());
  }

  public static SyncGetUserMessagesWorker_Factory create(
      Provider<GetFreshUserMessageInteractor> getFreshUserMessageInteractorProvider) {
    return new SyncGetUserMessagesWorker_Factory(getFreshUserMessageInteractorProvider);
  }

  public static SyncGetUserMessagesWorker newInstance(Context appContext, WorkerParameters params,
      GetFreshUserMessageInteractor getFreshUserMessageInteractor) {
    return new SyncGetUserMessagesWorker(appContext, params, getFreshUserMessageInteractor);
  }
}
