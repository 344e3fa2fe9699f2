package entrypoint;

/**
 * The key under which the view model map holds EntryPointViewModel: its fully qualified class name.
 */
public abstract class EntryPointViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.onboarding.entry_point.EntryPointViewModel";
    }
}
