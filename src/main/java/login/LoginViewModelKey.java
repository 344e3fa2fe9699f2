package login;

/**
 * The key under which the view model map holds LoginViewModel: its fully qualified class name.
 */
public abstract class LoginViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.onboarding.login.LoginViewModel";
    }
}
