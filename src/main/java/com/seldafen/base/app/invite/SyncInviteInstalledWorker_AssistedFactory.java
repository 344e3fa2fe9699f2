/*
 * WorkManager's Hilt integration calls create to build a worker from the context and parameters it
 * supplies; neither they nor the result may be null.
 */
package com.seldafen.base.app.invite;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import androidx.hilt.work.WorkerAssistedFactory;

public interface SyncInviteInstalledWorker_AssistedFactory extends WorkerAssistedFactory<ListenableWorker> {
  @NonNull
  @Override
  ListenableWorker create(@NonNull Context context, @NonNull WorkerParameters workerParameters);
}
