package userbalance;

/**
 * The key under which the view model map holds UserBalanceViewModel: its fully qualified class name.
 */
public abstract class UserBalanceViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.user_balance.UserBalanceViewModel";
    }
}
