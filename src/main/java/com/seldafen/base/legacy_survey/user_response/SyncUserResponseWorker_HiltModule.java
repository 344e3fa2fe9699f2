/*
 * Binds SyncUserResponseWorker_AssistedFactory as a WorkerAssistedFactory<ListenableWorker>, so
 * the worker factory can be found under the generic type.
 */
package com.seldafen.base.legacy_survey.user_response;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface SyncUserResponseWorker_HiltModule {
  WorkerAssistedFactory<ListenableWorker> bind(SyncUserResponseWorker_AssistedFactory factory);
}
