/*
 * Implements the user-message worker's assisted factory by forwarding each create call to
 * SyncGetUserMessagesWorker_Factory, which adds the injected interactor to the runtime Context and
 * WorkerParameters.
 */
package com.seldafen.base.user.messages;

import dagger.internal.InstanceFactory;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class SyncGetUserMessagesWorker_AssistedFactory_Impl implements SyncGetUserMessagesWorker_AssistedFactory {
  private final SyncGetUserMessagesWorker_Factory delegateFactory;

  public SyncGetUserMessagesWorker_AssistedFactory_Impl(SyncGetUserMessagesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncGetUserMessagesWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  /**
   * Wraps one Impl instance in an InstanceFactory, so this provider returns that same object on
   * every get().
   */
  public static Provider<SyncGetUserMessagesWorker_AssistedFactory> create(
      SyncGetUserMessagesWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncGetUserMessagesWorker_AssistedFactory_Impl(delegateFactory));
  }
}
