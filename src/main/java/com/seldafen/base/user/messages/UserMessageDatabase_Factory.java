/*
 * Creates UserMessageDatabase objects from a Context provider; get() resolves the Context when
 * called and passes it to newInstance, which calls the database constructor.
 */
package com.seldafen.base.user.messages;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class UserMessageDatabase_Factory implements Factory {
  private final Provider<Context> contextProvider;

  public UserMessageDatabase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserMessageDatabase get() {
    return newInstance(contextProvider.get());
  }

  public static UserMessageDatabase_Factory create(Provider<Context> contextProvider) {
    return new UserMessageDatabase_Factory(contextProvider);
  }

  /**
   * Takes the Context directly, bypassing the provider, for callers that already hold one.
   */
  public static UserMessageDatabase newInstance(Context context) {
    return new UserMessageDatabase(context);
  }
}
