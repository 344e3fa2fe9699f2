package com.seldafen.base.legacy_survey.user_response;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import w1.b_2;

/**
 * Both create arguments are supplied per worker at run time, not by injection.
 */
public interface SyncUserResponseWorker_AssistedFactory extends b_2 {
  @Override
  @NonNull
  ListenableWorker create(@NonNull Context appContext, @NonNull WorkerParameters workerParams);
}
