/*
 * Creates UserResponseDatabase objects from a Provider of an Android Context, resolving the
 * Context only when get() runs.
 */
package com.seldafen.base.legacy_survey.user_response;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class UserResponseDatabase_Factory implements Factory {
  private final Provider<Context> contextProvider;

  public UserResponseDatabase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserResponseDatabase get() {
    // Returns a fresh UserResponseDatabase on each call; this class keeps no instance between
    // calls.
    return newInstance(contextProvider.get());
  }

  public static UserResponseDatabase_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new UserResponseDatabase_Factory(contextProvider);
  }

  public static UserResponseDatabase newInstance(Context context) {
    return new UserResponseDatabase(context);
  }
}
