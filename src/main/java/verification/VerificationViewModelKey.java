package verification;

/**
 * The key under which the view model map holds VerificationViewModel: its fully qualified class name.
 */
public abstract class VerificationViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.verification.VerificationViewModel";
    }
}
