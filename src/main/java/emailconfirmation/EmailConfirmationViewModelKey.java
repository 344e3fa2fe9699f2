package emailconfirmation;

/**
 * The key under which the view model map holds EmailConfirmationViewModel: its fully qualified class name.
 */
public abstract class EmailConfirmationViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.onboarding.email_confirmation.EmailConfirmationViewModel";
    }
}
