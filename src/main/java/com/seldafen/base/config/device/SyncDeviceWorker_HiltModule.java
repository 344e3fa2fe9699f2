/*
 * Declares the binding that exposes SyncDeviceWorker_AssistedFactory as a WorkerAssistedFactory
 * for ListenableWorker subtypes.
 */
package com.seldafen.base.config.device;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface SyncDeviceWorker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SyncDeviceWorker_AssistedFactory factory);
}
