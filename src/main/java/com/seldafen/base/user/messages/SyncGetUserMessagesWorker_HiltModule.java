package com.seldafen.base.user.messages;

import w1.b_2;

/**
 * Exposes the worker's assisted factory as the w1 b_2 type it extends.
 */
public interface SyncGetUserMessagesWorker_HiltModule {
  b_2 bind(SyncGetUserMessagesWorker_AssistedFactory factory);
}
