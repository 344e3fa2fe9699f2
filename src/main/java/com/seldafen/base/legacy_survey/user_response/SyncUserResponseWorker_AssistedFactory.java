/*
 * Declares the factory type through which the WorkManager Hilt integration creates the
 * user-response sync worker from a Context and WorkerParameters.
 */
package com.seldafen.base.legacy_survey.user_response;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface SyncUserResponseWorker_AssistedFactory extends WorkerAssistedFactory<ListenableWorker> {
  /**
   * Both arguments are supplied at run time and are marked non-null. The return type is
   * ListenableWorker to match WorkerAssistedFactory.
   */
  @Override
  @NonNull
  ListenableWorker create(@NonNull Context appContext, @NonNull WorkerParameters workerParams);
}
