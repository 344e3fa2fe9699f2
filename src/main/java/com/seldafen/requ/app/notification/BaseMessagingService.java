/*
 * Gives a Firebase messaging service Hilt member injection: onCreate calls inject before
 * super.onCreate, so injected fields are set before the base service's own startup runs. inject
 * takes the component from a lazily built ServiceComponentManager, casts it to
 * FirebaseServiceInjector and injects this instance. The injected flag turns every later call into
 * a no-op.
 */
package com.seldafen.requ.app.notification;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.injection.FirebaseServiceInjector;

public abstract class BaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    private volatile ServiceComponentManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    BaseMessagingService() {
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    // Created lazily with double-checked locking.
    public final ServiceComponentManager componentManager() {

        if (this.component == null) {
            synchronized(this.lock) {
                if (this.component == null) {
                    this.component = this.createComponentManager();
                }
            }
        }

        return this.component;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            FirebaseServiceInjector entryPoint = (FirebaseServiceInjector)this.generatedComponent();
            // The cast requires the running instance to be an APFirebaseMessagingService; any
            // other subclass fails here with a ClassCastException.
            entryPoint.inject((APFirebaseMessagingService)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        this.inject();
        super.onCreate();
    }
}
