package userbalance;

/**
 * The key under which the view model map holds UserBalanceTransactionViewModel: its fully qualified class name.
 */
public abstract class UserBalanceTransactionViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.user_balance.UserBalanceTransactionViewModel";
    }
}
