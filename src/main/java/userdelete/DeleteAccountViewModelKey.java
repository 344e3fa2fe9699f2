package userdelete;

/**
 * The key under which the view model map holds DeleteAccountViewModel: its fully qualified class name.
 */
public abstract class DeleteAccountViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.user_delete.DeleteAccountViewModel";
    }
}
