package accountdelete;

import com.seldafen.requ.features.account.delete.AccountDeleteSuccessActivity;

/**
 * Entry point through which the activity component fills the injected fields of a AccountDeleteSuccessActivity.
 */
public interface AccountDeleteInjector {
    void inject(AccountDeleteSuccessActivity accountDeleteSuccessActivity);
}
