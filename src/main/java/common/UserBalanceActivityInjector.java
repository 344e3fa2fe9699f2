package common;

import com.seldafen.requ.features.user_balance.UserBalanceActivity;

/**
 * Entry point through which the activity component fills the injected fields of a UserBalanceActivity.
 */
public interface UserBalanceActivityInjector {
    void inject(UserBalanceActivity userBalanceActivity);
}
