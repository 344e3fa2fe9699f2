/*
 * Builds SyncDeviceWorker objects by combining the two values supplied per run, Context and
 * WorkerParameters, with an InsertDeviceInteractor pulled from an injected Provider. get is the
 * path the assisted factory takes; newInstance lets callers pass all three directly.
 */
package com.seldafen.base.config.device;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.seldafen.base.account.InsertDeviceInteractor;

import javax.inject.Provider;

public final class SyncDeviceWorker_Factory {
  private final Provider<InsertDeviceInteractor> insertDeviceInteractorProvider;

  public SyncDeviceWorker_Factory(
      Provider<InsertDeviceInteractor> insertDeviceInteractorProvider) {
    this.insertDeviceInteractorProvider = insertDeviceInteractorProvider;
  }

  public static SyncDeviceWorker_Factory create(
      Provider<InsertDeviceInteractor> insertDeviceInteractorProvider) {
    return new SyncDeviceWorker_Factory(insertDeviceInteractorProvider);
  }

  public static SyncDeviceWorker newInstance(Context context, WorkerParameters workerParams,
      InsertDeviceInteractor insertDeviceInteractor) {
    return new SyncDeviceWorker(context, workerParams, insertDeviceInteractor);
  }

  /**
   * Calls the provider on each get, so whether workers share one InsertDeviceInteractor depends on
   * how that binding is scoped.
   */
  public SyncDeviceWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, insertDeviceInteractorProvider.get());
  }
}
