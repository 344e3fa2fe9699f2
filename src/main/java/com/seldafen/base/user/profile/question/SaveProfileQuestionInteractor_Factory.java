/*
 * Supplies SaveProfileQuestionInteractor instances for dependency injection from a SurveyApi
 * provider and an ioDispatcher provider. get() resolves both providers each time it runs and
 * delegates to newInstance, so the factory keeps no interactor between calls.
 */
package com.seldafen.base.user.profile.question;

import dagger.internal.Factory;

import com.seldafen.base.legacy_survey.SurveyApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class SaveProfileQuestionInteractor_Factory implements Factory {
    private final Provider<SurveyApi> surveyApiProvider;

    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public SaveProfileQuestionInteractor_Factory(Provider<SurveyApi> surveyApiProvider,
                                                 Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.surveyApiProvider = surveyApiProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public SaveProfileQuestionInteractor get() {
        // An exception thrown by either provider's get() propagates out of this call, and no
        // interactor is built.
        return newInstance(surveyApiProvider.get(), ioDispatcherProvider.get());
    }

    public static SaveProfileQuestionInteractor_Factory create(Provider<SurveyApi> surveyApiProvider,
                                                               Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new SaveProfileQuestionInteractor_Factory(surveyApiProvider, ioDispatcherProvider);
    }

    public static SaveProfileQuestionInteractor newInstance(SurveyApi surveyApi, CoroutineDispatcher ioDispatcher) {
        return new SaveProfileQuestionInteractor(surveyApi, ioDispatcher);
    }
}
