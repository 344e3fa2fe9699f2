/*
 * Gives the Dagger graph a CharityDatabase built from a Context, which is read from the stored
 * Provider each time get() runs.
 */
package com.seldafen.base.charity;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class CharityDatabase_Factory implements Factory<CharityDatabase> {
  private final Provider<Context> contextProvider;

  public CharityDatabase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CharityDatabase get() {
    return newInstance(contextProvider.get());
  }

  public static CharityDatabase_Factory create(Provider<Context> contextProvider) {
    return new CharityDatabase_Factory(contextProvider);
  }

  /**
   * Lets a caller that already holds a Context build the database directly, without going through
   * the provider.
   */
  public static CharityDatabase newInstance(Context context) {
    return new CharityDatabase(context);
  }
}
