/*
 * Declares a single injectInto method that takes a WelcomeActivity.
 */
package app.gift;

import com.seldafen.requ.WelcomeActivity;

public interface WelcomeInjector {
    void injectInto(WelcomeActivity welcomeActivity);
}
