package galralia;

/**
 * The key under which the view model map holds GalraLiaViewModel: its fully qualified class name.
 */
public abstract class GalraLiaViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.account.security.verify_code_resend.GalraLiaViewModel";
    }
}
