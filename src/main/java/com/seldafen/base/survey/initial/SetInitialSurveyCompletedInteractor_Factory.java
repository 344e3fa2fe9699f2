/*
 * Builds SetInitialSurveyCompletedInteractor for Dagger from SharedPreferences, a
 * SyncUserResponseInteractor and a CoroutineDispatcher. Construction and create() only store the
 * three providers. get() resolves them and hands the values to newInstance, which calls the
 * interactor's constructor, so nothing is created until the graph asks for this interactor.
 */
package com.seldafen.base.survey.initial;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import com.seldafen.base.legacy_survey.user_response.SyncUserResponseInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class SetInitialSurveyCompletedInteractor_Factory implements Factory {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SyncUserResponseInteractor> syncUserResponseInteractorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SetInitialSurveyCompletedInteractor_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SyncUserResponseInteractor> syncUserResponseInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.syncUserResponseInteractorProvider = syncUserResponseInteractorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SetInitialSurveyCompletedInteractor get() {
    // Each call resolves all three providers in parameter order and returns a new interactor. An
    // exception from any provider propagates, and no interactor is built.
    return newInstance(sharedPreferencesProvider.get(), syncUserResponseInteractorProvider.get(), ioDispatcherProvider.get());
  }

  public static SetInitialSurveyCompletedInteractor_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SyncUserResponseInteractor> syncUserResponseInteractorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SetInitialSurveyCompletedInteractor_Factory(sharedPreferencesProvider, syncUserResponseInteractorProvider, ioDispatcherProvider);
  }

  /**
   * Keeps the constructor's parameter order. Adding a dependency to the interactor means changing
   * this signature, get(), the fields and create() together.
   */
  public static SetInitialSurveyCompletedInteractor newInstance(
      SharedPreferences sharedPreferences,
      SyncUserResponseInteractor syncUserResponseInteractor, CoroutineDispatcher ioDispatcher) {
    return new SetInitialSurveyCompletedInteractor(sharedPreferences, syncUserResponseInteractor, ioDispatcher);
  }
}
