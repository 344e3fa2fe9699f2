/*
 * Binds the payment-options worker's assisted factory as a WorkerAssistedFactory<ListenableWorker>
 * for worker creation.
 */
package com.seldafen.base.user.payment;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface SyncGetPaymentOptionsWorker_HiltModule {
  WorkerAssistedFactory<ListenableWorker> bind(SyncGetPaymentOptionsWorker_AssistedFactory factory);
}
