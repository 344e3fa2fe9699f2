/*
 * Declares the factory type that androidx.hilt.work uses to build the user-message sync worker:
 * given only the app Context and WorkerParameters at run time, create returns a ListenableWorker.
 */
package com.seldafen.base.user.messages;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface SyncGetUserMessagesWorker_AssistedFactory extends WorkerAssistedFactory<ListenableWorker> {
  @Override
  @NonNull
  ListenableWorker create(@NonNull Context appContext,
      @NonNull WorkerParameters params);
}
