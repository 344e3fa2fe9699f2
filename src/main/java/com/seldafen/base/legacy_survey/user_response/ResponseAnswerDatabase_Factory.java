/*
 * Creates ResponseAnswerDatabase objects from a Provider of an Android Context, its only
 * dependency. get() resolves the Context at call time and passes it to newInstance().
 */
package com.seldafen.base.legacy_survey.user_response;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class ResponseAnswerDatabase_Factory implements Factory {
  private final Provider<Context> contextProvider;

  public ResponseAnswerDatabase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResponseAnswerDatabase get() {
    // Every call constructs a new ResponseAnswerDatabase, so any sharing of a single instance has
    // to be arranged outside this class.
    return newInstance(contextProvider.get());
  }

  public static ResponseAnswerDatabase_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new ResponseAnswerDatabase_Factory(contextProvider);
  }

  public static ResponseAnswerDatabase newInstance(Context context) {
    return new ResponseAnswerDatabase(context);
  }
}
