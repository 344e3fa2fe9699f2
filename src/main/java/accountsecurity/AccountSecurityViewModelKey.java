package accountsecurity;

/**
 * The key under which the view model map holds AccountSecurityViewModel: its fully qualified class name.
 */
public abstract class AccountSecurityViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.account.security.AccountSecurityViewModel";
    }
}
