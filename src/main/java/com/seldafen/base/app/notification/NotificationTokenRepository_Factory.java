/*
 * Supplies NotificationTokenRepository objects to the Dagger graph, each built from a
 * SharedPreferences taken from the stored Provider. get() reads that provider on every call and
 * passes the value to newInstance. Keeping the constructor call only in newInstance means both
 * paths build the repository the same way.
 */
package com.seldafen.base.app.notification;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class NotificationTokenRepository_Factory implements Factory<NotificationTokenRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NotificationTokenRepository_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NotificationTokenRepository get() {
    // A new repository is built on each call. Whether the SharedPreferences behind it is shared
    // depends on how its provider is bound.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static NotificationTokenRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NotificationTokenRepository_Factory(sharedPreferencesProvider);
  }

  public static NotificationTokenRepository newInstance(SharedPreferences sharedPreferences) {
    return new NotificationTokenRepository(sharedPreferences);
  }
}
