/*
 * Declares a single injectInto method that takes a SecurityCheckActivity.
 */
package app.gift;

import com.seldafen.requ.SecurityCheckActivity;

public interface SecurityCheckInjector {
    void injectInto(SecurityCheckActivity securityCheckActivity);
}
