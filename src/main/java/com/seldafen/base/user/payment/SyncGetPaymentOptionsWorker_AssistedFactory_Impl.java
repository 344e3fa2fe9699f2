/*
 * Fulfils the payment-options worker's assisted factory by handing the Context and
 * WorkerParameters of each create call to SyncGetPaymentOptionsWorker_Factory, which supplies the
 * injected interactor.
 */
package com.seldafen.base.user.payment;

import dagger.internal.InstanceFactory;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class SyncGetPaymentOptionsWorker_AssistedFactory_Impl implements SyncGetPaymentOptionsWorker_AssistedFactory {
  private final SyncGetPaymentOptionsWorker_Factory delegateFactory;

  public SyncGetPaymentOptionsWorker_AssistedFactory_Impl(
      SyncGetPaymentOptionsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncGetPaymentOptionsWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  /**
   * Returns a provider that always yields the single Impl built here, because InstanceFactory
   * wraps one fixed instance.
   */
  public static Provider<SyncGetPaymentOptionsWorker_AssistedFactory> create(
      SyncGetPaymentOptionsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncGetPaymentOptionsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
