/*
 * DefaultLifecycleObserver with start and stop hooks and an onDispose that does nothing by
 * default.
 */
package app.request;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface RequestLifecycle extends DefaultLifecycleObserver {
    void start();

    void stop();

    default void onDispose() {
    }
}
