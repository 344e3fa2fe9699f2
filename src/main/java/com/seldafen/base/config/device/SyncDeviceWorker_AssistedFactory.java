/*
 * Declares the factory contract whose create takes the Context and WorkerParameters, known only
 * when a worker runs, and returns a ListenableWorker for Hilt's WorkManager integration.
 */
package com.seldafen.base.config.device;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface SyncDeviceWorker_AssistedFactory extends WorkerAssistedFactory<ListenableWorker> {
  @NonNull
  @Override
  ListenableWorker create(@NonNull Context context, @NonNull WorkerParameters
      workerParameters);
}
