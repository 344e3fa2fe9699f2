/*
 * Lifecycle observer holding a y0_2 job. start registers it through lifecycle.a, stop removes it
 * through lifecycle.d, and onDestroy calls cancelJob.
 */
package app.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import j6.y0_2;

public final class ScopedJobObserver implements RequestLifecycle {
    private final Lifecycle lifecycle;
    private final y0_2 job;

    public ScopedJobObserver(Lifecycle lifecycle, y0_2 job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    public void cancelJob() {
        y0_2.a_2.a(this.job, null, 1, null);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onDestroy(LifecycleOwner owner) {
        cancelJob();
    }

    @Override // app.request.RequestLifecycle
    public void start() {
        // With GlobalLifecycle, a() calls d, onStart and c on this observer straight away and
        // keeps no reference to it.
        this.lifecycle.a(this);
    }

    @Override // app.request.RequestLifecycle
    public void stop() {
        this.lifecycle.d(this);
    }
}
