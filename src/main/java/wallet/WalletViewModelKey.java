package wallet;

/**
 * The key under which the view model map holds WalletViewModel: its fully qualified class name.
 */
public abstract class WalletViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.home.wallet.WalletViewModel";
    }
}
