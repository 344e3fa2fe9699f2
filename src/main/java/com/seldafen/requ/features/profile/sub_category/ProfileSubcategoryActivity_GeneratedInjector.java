package com.seldafen.requ.features.profile.sub_category;

/**
 * Entry point through which the activity component fills the injected fields of a ProfileSubcategoryActivity.
 */
public interface ProfileSubcategoryActivity_GeneratedInjector {
    void inject(ProfileSubcategoryActivity profileSubcategoryActivity);
}
