/*
 * Callback contract that hands a HomeActivity instance to its implementer.
 */
package app.logging;

import com.seldafen.requ.features.home.HomeActivity;

public interface HomeActivityCallback {
    void onHomeActivityReady(HomeActivity homeActivity);
}
