package requestpayment;

/**
 * The key under which the view model map holds RequestPaymentViewModel: its fully qualified class name.
 */
public abstract class RequestPaymentViewModelKey {
    public static String provide() {
        return "com.seldafen.requ.features.request_payment.RequestPaymentViewModel";
    }
}
