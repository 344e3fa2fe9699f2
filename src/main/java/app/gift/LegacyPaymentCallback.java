/*
 * Callback interface that receives a LegacyPaymentActivity through onLegacyPayment.
 */
package app.gift;

import com.seldafen.requ.LegacyPaymentActivity;

public interface LegacyPaymentCallback {
    void onLegacyPayment(LegacyPaymentActivity activity);
}
