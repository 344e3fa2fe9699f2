/*
 * Creates GetProfileCategoriesInteractor instances for dependency injection from a SurveyApi
 * provider and a dispatcher provider. get() queries both providers on each call and forwards the
 * results to newInstance, which calls the constructor, so no interactor is cached here.
 */
package com.seldafen.base.user.profile;

import dagger.internal.Factory;

import com.seldafen.base.legacy_survey.SurveyApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetProfileCategoriesInteractor_Factory implements Factory {
    private final Provider<SurveyApi> surveyApiProvider;

    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public GetProfileCategoriesInteractor_Factory(Provider<SurveyApi> surveyApiProvider,
                                                  Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.surveyApiProvider = surveyApiProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public GetProfileCategoriesInteractor get() {
        return newInstance(surveyApiProvider.get(), ioDispatcherProvider.get());
    }

    /**
     * Static entry point equivalent to the public constructor; it keeps the two providers
     * unresolved until get() is called.
     */
    public static GetProfileCategoriesInteractor_Factory create(Provider<SurveyApi> surveyApiProvider,
                                                                Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new GetProfileCategoriesInteractor_Factory(surveyApiProvider, ioDispatcherProvider);
    }

    public static GetProfileCategoriesInteractor newInstance(SurveyApi surveyApi, CoroutineDispatcher ioDispatcher) {
        return new GetProfileCategoriesInteractor(surveyApi, ioDispatcher);
    }
}
