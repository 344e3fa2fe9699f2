package com.seldafen.base.user.profile.question;

import M5.b_2;

import com.seldafen.base.legacy_survey.SurveyApi;

import j6.I_2;

import javax.inject.Provider;

/**
 * Builds a GetProfileQuestionInteractor from a SurveyApi provider and an ioDispatcher provider.
 * Every get() returns a new interactor.
 */
public final class GetProfileQuestionInteractor_Factory implements b_2 {
    private final Provider<SurveyApi> surveyApiProvider;

    private final Provider<I_2> ioDispatcherProvider;

    public GetProfileQuestionInteractor_Factory(Provider<SurveyApi> surveyApiProvider,
                                                Provider<I_2> ioDispatcherProvider) {
        this.surveyApiProvider = surveyApiProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public GetProfileQuestionInteractor get() {
        // Providers are read per call, never cached in this factory.
        return newInstance(surveyApiProvider.get(), ioDispatcherProvider.get());
    }

    public static GetProfileQuestionInteractor_Factory create(Provider<SurveyApi> surveyApiProvider,
                                                              Provider<I_2> ioDispatcherProvider) {
        return new GetProfileQuestionInteractor_Factory(surveyApiProvider, ioDispatcherProvider);
    }

    /**
     * Builds an interactor without providers. Arguments pass through in the constructor's order.
     */
    public static GetProfileQuestionInteractor newInstance(SurveyApi surveyApi, I_2 ioDispatcher) {
        return new GetProfileQuestionInteractor(surveyApi, ioDispatcher);
    }
}
