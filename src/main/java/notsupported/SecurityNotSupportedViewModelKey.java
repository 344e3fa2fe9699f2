package notsupported;

/**
 * The key under which the view model map holds SecurityNotSupportedViewModel: its fully qualified class name.
 */
public abstract class SecurityNotSupportedViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.account.security.not_supported.SecurityNotSupportedViewModel";
    }
}
