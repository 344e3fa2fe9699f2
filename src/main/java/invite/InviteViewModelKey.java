package invite;

/**
 * The key under which the view model map holds InviteViewModel: its fully qualified class name.
 */
public abstract class InviteViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.home.invite.InviteViewModel";
    }
}
