package myprofile;

/**
 * The key under which the view model map holds MyProfileViewModel: its fully qualified class name.
 */
public abstract class MyProfileViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.home.my_profile.MyProfileViewModel";
    }
}
