/*
 * Dagger factory that builds a GetProfileSubcategoriesInteractor from a SurveyApi and an IO
 * coroutine dispatcher. get() pulls a value from each provider on every call and hands both to
 * newInstance, so any reuse of instances depends on how the providers are scoped. create wraps the
 * providers once, and newInstance lets other code construct the interactor directly from ready
 * values.
 */
package com.seldafen.base.user.profile.subcategory;

import dagger.internal.Factory;

import com.seldafen.base.legacy_survey.SurveyApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetProfileSubcategoriesInteractor_Factory implements Factory {
  private final Provider<SurveyApi> surveyApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetProfileSubcategoriesInteractor_Factory(Provider<SurveyApi> surveyApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.surveyApiProvider = surveyApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetProfileSubcategoriesInteractor get() {
    return newInstance(surveyApiProvider.get(), ioDispatcherProvider.get());
  }

  public static GetProfileSubcategoriesInteractor_Factory create(
      Provider<SurveyApi> surveyApiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetProfileSubcategoriesInteractor_Factory(surveyApiProvider, ioDispatcherProvider);
  }

  public static GetProfileSubcategoriesInteractor newInstance(SurveyApi surveyApi,
      CoroutineDispatcher ioDispatcher) {
    return new GetProfileSubcategoriesInteractor(surveyApi, ioDispatcher);
  }
}
