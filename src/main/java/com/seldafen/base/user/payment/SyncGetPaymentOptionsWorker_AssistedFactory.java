/*
 * Declares the assisted factory for the payment-options sync worker: androidx.hilt.work passes the
 * app Context and WorkerParameters at run time, and create must return a ListenableWorker.
 */
package com.seldafen.base.user.payment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface SyncGetPaymentOptionsWorker_AssistedFactory extends WorkerAssistedFactory<ListenableWorker> {
  @Override
  @NonNull
  ListenableWorker create(@NonNull Context appContext,
      @NonNull WorkerParameters params);
}
