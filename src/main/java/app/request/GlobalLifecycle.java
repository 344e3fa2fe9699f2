/*
 * Lifecycle singleton that always reports RESUMED and keeps no observers. a() calls d, onStart and
 * c on each observer at once, passing a fixed owner whose getLifecycle is this instance, and d()
 * does nothing.
 */
package app.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    /**
     * The single owner handed to every observer, so callbacks see this same lifecycle.
     */
    private static final LifecycleOwner owner = new LifecycleOwner() {
        @Override
        public GlobalLifecycle getLifecycle() {
            return GlobalLifecycle.INSTANCE;
        }
    };

    private GlobalLifecycle() {
    }

    @Override // androidx.lifecycle.Lifecycle
    public void a(LifecycleObserver observer) {
        // Any observer that is not a DefaultLifecycleObserver is rejected with
        // IllegalArgumentException, because the calls below are DefaultLifecycleObserver methods.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException((observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.").toString());
        }
        DefaultLifecycleObserver defaultLifecycleObserver = (DefaultLifecycleObserver) observer;
        LifecycleOwner owner2 = owner;
        defaultLifecycleObserver.d(owner2);
        defaultLifecycleObserver.onStart(owner2);
        defaultLifecycleObserver.c(owner2);
    }

    @Override // androidx.lifecycle.Lifecycle
    public Lifecycle.State b() {
        return Lifecycle.State.RESUMED;
    }

    @Override // androidx.lifecycle.Lifecycle
    public void d(LifecycleObserver observer) {
    }

    @Override
    public String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
