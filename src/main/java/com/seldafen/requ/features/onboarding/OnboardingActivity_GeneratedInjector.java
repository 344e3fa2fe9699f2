package com.seldafen.requ.features.onboarding;

/**
 * Entry point through which the activity component fills the injected fields of a OnboardingActivity.
 */
public interface OnboardingActivity_GeneratedInjector {
    void inject(OnboardingActivity onboardingActivity);
}
