package ralremex;

/**
 * The key under which the view model map holds RalreMexViewModel: its fully qualified class name.
 */
public abstract class RalreMexViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.help.cases.RalreMexViewModel";
    }
}
