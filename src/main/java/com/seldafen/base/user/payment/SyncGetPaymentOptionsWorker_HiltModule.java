package com.seldafen.base.user.payment;

import w1.b_2;

/**
 * Exposes the worker's assisted factory as the w1 b_2 type it extends.
 */
public interface SyncGetPaymentOptionsWorker_HiltModule {
  b_2 bind(SyncGetPaymentOptionsWorker_AssistedFactory factory);
}
