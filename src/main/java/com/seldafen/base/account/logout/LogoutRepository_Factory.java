/*
 * Supplies LogoutRepository objects for injection. The repository needs six dependencies:
 * SharedPreferences, FirebaseAuth, a LoginWithEmailRepository, MemoryCache, an Android Context and
 * the IO CoroutineDispatcher. The factory keeps a provider for each, reads all six in get(), and
 * forwards them to newInstance, which calls the constructor.
 */
package com.seldafen.base.account.logout;

import dagger.internal.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.seldafen.base.MemoryCache;
import com.seldafen.base.account.login.email.LoginWithEmailRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class LogoutRepository_Factory implements Factory<LogoutRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  /**
   * Holds the source of the same repository type that LoginWithEmailRepository_Factory builds.
   */
  private final Provider<LoginWithEmailRepository> loginWithEmailRepositoryProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<Context> contextProvider;

  /**
   * The dispatcher is passed along unchanged. Which thread pool it stands for is decided wherever
   * this provider is bound.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LogoutRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<LoginWithEmailRepository> loginWithEmailRepositoryProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.loginWithEmailRepositoryProvider = loginWithEmailRepositoryProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LogoutRepository get() {
    // All six providers are read on each call, in constructor order. Adding or reordering a
    // constructor parameter means updating this call, create, newInstance and the fields together.
    return newInstance(sharedPreferencesProvider.get(), firebaseAuthProvider.get(), loginWithEmailRepositoryProvider.get(), memoryCacheProvider.get(), contextProvider.get(), ioDispatcherProvider.get());
  }

  public static LogoutRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<LoginWithEmailRepository> loginWithEmailRepositoryProvider,
      Provider<MemoryCache> memoryCacheProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LogoutRepository_Factory(sharedPreferencesProvider, firebaseAuthProvider, loginWithEmailRepositoryProvider, memoryCacheProvider, contextProvider, ioDispatcherProvider);
  }

  /**
   * Builds a repository from ready-made dependencies. Their order matches the LogoutRepository
   * constructor exactly.
   */
  public static LogoutRepository newInstance(SharedPreferences sharedPreferences,
      FirebaseAuth firebaseAuth, LoginWithEmailRepository loginWithEmailRepository,
      MemoryCache memoryCache, Context context, CoroutineDispatcher ioDispatcher) {
    return new LogoutRepository(sharedPreferences, firebaseAuth, loginWithEmailRepository, memoryCache, context, ioDispatcher);
  }
}
