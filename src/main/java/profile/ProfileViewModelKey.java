package profile;

/**
 * The key under which the view model map holds ProfileViewModel: its fully qualified class name.
 */
public abstract class ProfileViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.profile.ProfileViewModel";
    }
}
