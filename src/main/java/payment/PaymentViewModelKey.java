package payment;

/**
 * The key under which the view model map holds PaymentViewModel: its fully qualified class name.
 */
public abstract class PaymentViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.home.wallet.payment.PaymentViewModel";
    }
}
