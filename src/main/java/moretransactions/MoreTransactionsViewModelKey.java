package moretransactions;

/**
 * The key under which the view model map holds MoreTransactionsViewModel: its fully qualified class name.
 */
public abstract class MoreTransactionsViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.home.wallet.more_transactions.MoreTransactionsViewModel";
    }
}
