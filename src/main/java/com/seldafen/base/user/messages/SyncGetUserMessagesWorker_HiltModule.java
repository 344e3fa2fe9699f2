/*
 * Binds the user-message worker's assisted factory to the WorkerAssistedFactory<ListenableWorker>
 * type used for worker creation.
 */
package com.seldafen.base.user.messages;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface SyncGetUserMessagesWorker_HiltModule {
  WorkerAssistedFactory<ListenableWorker> bind(SyncGetUserMessagesWorker_AssistedFactory factory);
}
