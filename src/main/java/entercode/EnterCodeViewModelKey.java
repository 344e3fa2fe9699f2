package entercode;

/**
 * The key under which the view model map holds EnterCodeViewModel: its fully qualified class name.
 */
public abstract class EnterCodeViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.enter_code.EnterCodeViewModel";
    }
}
