/*
 * Binds the worker's assisted factory as a WorkerAssistedFactory so that Hilt Work can find it.
 */
package com.seldafen.base.charity;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface SyncGetCharitiesWorker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SyncGetCharitiesWorker_AssistedFactory factory);
}
