/*
 * Declares a single injectInto method that takes a VerifyAddressActivity.
 */
package app.gift;

import com.seldafen.requ.VerifyAddressActivity;

public interface VerifyAddressInjector {
    void injectInto(VerifyAddressActivity verifyAddressActivity);
}
