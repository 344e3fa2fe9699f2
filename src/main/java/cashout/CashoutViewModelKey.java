package cashout;

/**
 * The key under which the view model map holds CashoutViewModel: its fully qualified class name.
 */
public abstract class CashoutViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.cashout.CashoutViewModel";
    }
}
