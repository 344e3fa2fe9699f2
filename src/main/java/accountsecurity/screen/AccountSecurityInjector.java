package accountsecurity.screen;

import com.seldafen.requ.features.account.security.AccountSecurityActivity;

/**
 * Entry point through which the activity component fills the injected fields of a AccountSecurityActivity.
 */
public interface AccountSecurityInjector {
    void inject(AccountSecurityActivity accountSecurityActivity);
}
