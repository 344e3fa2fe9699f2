package phonenumber;

/**
 * The key under which the view model map holds PhoneNumberConfirmationViewModel: its fully qualified class name.
 */
public abstract class PhoneNumberConfirmationViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.account.security.phone_number.PhoneNumberConfirmationViewModel";
    }
}
