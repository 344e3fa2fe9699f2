package com.seldafen.requ.features.user_balance;

/**
 * Entry point through which the fragment component fills the injected fields of a UserBalanceBottomSheet.
 */
public interface UserBalanceBottomSheet_GeneratedInjector {
    void inject(UserBalanceBottomSheet userBalanceBottomSheet);
}
