package com.seldafen.requ.features.profile;

/**
 * Entry point through which the activity component fills the injected fields of a ProfileActivity.
 */
public interface ProfileActivity_GeneratedInjector {
    void inject(ProfileActivity profileActivity);
}
