package com.seldafen.base.user.payment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import w1.b_2;

/**
 * A worker is built only from the context and parameters supplied at run time.
 */
public interface SyncGetPaymentOptionsWorker_AssistedFactory extends b_2 {
  @Override
  @NonNull
  ListenableWorker create(@NonNull Context appContext,
      @NonNull WorkerParameters params);
}
