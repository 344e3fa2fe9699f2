package com.seldafen.requ.features.profile.question;

/**
 * Entry point through which the activity component fills the injected fields of a ProfileQuestionActivity.
 */
public interface ProfileQuestionActivity_GeneratedInjector {
    void inject(ProfileQuestionActivity profileQuestionActivity);
}
