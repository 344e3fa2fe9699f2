/*
 * Builds GetProfileQuestionInteractor objects for dependency injection using a SurveyApi and a
 * coroutine dispatcher. The providers are stored at construction. get() reads both at request time
 * and hands them to newInstance, producing a new interactor per call.
 */
package com.seldafen.base.user.profile.question;

import dagger.internal.Factory;

import com.seldafen.base.legacy_survey.SurveyApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class GetProfileQuestionInteractor_Factory implements Factory {
    private final Provider<SurveyApi> surveyApiProvider;

    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public GetProfileQuestionInteractor_Factory(Provider<SurveyApi> surveyApiProvider,
                                                Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.surveyApiProvider = surveyApiProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public GetProfileQuestionInteractor get() {
        return newInstance(surveyApiProvider.get(), ioDispatcherProvider.get());
    }

    public static GetProfileQuestionInteractor_Factory create(Provider<SurveyApi> surveyApiProvider,
                                                              Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new GetProfileQuestionInteractor_Factory(surveyApiProvider, ioDispatcherProvider);
    }

    /**
     * Static path for building the interactor from dependencies already in hand, with SurveyApi
     * first and the dispatcher second, matching the constructor.
     */
    public static GetProfileQuestionInteractor newInstance(SurveyApi surveyApi, CoroutineDispatcher ioDispatcher) {
        return new GetProfileQuestionInteractor(surveyApi, ioDispatcher);
    }
}
