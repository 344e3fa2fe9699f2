package com.seldafen.requ.features.user_delete;

/**
 * Entry point through which the activity component fills the injected fields of a DeleteAccountActivity.
 */
public interface DeleteAccountActivity_GeneratedInjector {
    void inject(DeleteAccountActivity deleteAccountActivity);
}
