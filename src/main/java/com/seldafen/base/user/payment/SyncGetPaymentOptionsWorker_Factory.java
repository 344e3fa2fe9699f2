/*
 * Builds SyncGetPaymentOptionsWorker objects by combining the runtime Context and WorkerParameters
 * with a GetPaymentOptionsInteractor from a provider. Its get() takes those two arguments, so it
 * is called through the assisted-factory Impl rather than used as a plain provider.
 */
package com.seldafen.base.user.payment;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class SyncGetPaymentOptionsWorker_Factory {
  private final Provider<GetPaymentOptionsInteractor> getPaymentOptionsInteractorProvider;

  public SyncGetPaymentOptionsWorker_Factory(
      Provider<GetPaymentOptionsInteractor> getPaymentOptionsInteractorProvider) {
    this.getPaymentOptionsInteractorProvider = getPaymentOptionsInteractorProvider;
  }

  public SyncGetPaymentOptionsWorker get(Context appContext, WorkerParameters params) {
    // The interactor provider is consulted once per worker built.
    return newInstance(appContext, params, getPaymentOptionsInteractorProvider.get());
  }

  public static SyncGetPaymentOptionsWorker_Factory create(
      Provider<GetPaymentOptionsInteractor> getPaymentOptionsInteractorProvider) {
    return new SyncGetPaymentOptionsWorker_Factory(getPaymentOptionsInteractorProvider);
  }

  /**
   * Direct construction for callers that already have an interactor.
   */
  public static SyncGetPaymentOptionsWorker newInstance(Context appContext,
      WorkerParameters params, GetPaymentOptionsInteractor getPaymentOptionsInteractor) {
    return new SyncGetPaymentOptionsWorker(appContext, params, getPaymentOptionsInteractor);
  }
}
