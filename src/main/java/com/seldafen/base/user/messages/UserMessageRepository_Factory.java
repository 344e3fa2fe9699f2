/*
 * Builds UserMessageRepository objects from two providers, SharedPreferences and
 * UserMessageDatabase, which are resolved when get() runs. The static create and newInstance give
 * a provider-based path and a direct path. Both end in the repository constructor, with the
 * preferences first and the database second.
 */
package com.seldafen.base.user.messages;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class UserMessageRepository_Factory implements Factory {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserMessageDatabase> userMessageDatabaseProvider;

  public UserMessageRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserMessageDatabase> userMessageDatabaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userMessageDatabaseProvider = userMessageDatabaseProvider;
  }

  @Override
  public UserMessageRepository get() {
    // Both providers are read on each call, and this factory caches no instance.
    return newInstance(sharedPreferencesProvider.get(), userMessageDatabaseProvider.get());
  }

  public static UserMessageRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserMessageDatabase> userMessageDatabaseProvider) {
    return new UserMessageRepository_Factory(sharedPreferencesProvider, userMessageDatabaseProvider);
  }

  public static UserMessageRepository newInstance(SharedPreferences sharedPreferences,
      UserMessageDatabase userMessageDatabase) {
    return new UserMessageRepository(sharedPreferences, userMessageDatabase);
  }
}
