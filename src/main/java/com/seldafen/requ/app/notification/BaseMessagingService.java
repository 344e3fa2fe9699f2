package com.seldafen.requ.app.notification;

import J5.h_2;

import L5.b_2;
import L5.d_2;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.injection.FirebaseServiceInjector;

/**
 * Injection is tied to onCreate rather than a context-available callback, since a service has no
 * such hook.
 */
public abstract class BaseMessagingService extends FirebaseMessagingService implements b_2 {
    private volatile h_2 component;
    private final Object lock = new Object();
    private boolean injected = false;

    BaseMessagingService() {
    }

    @Override
    public final Object a() {
        return this.componentManager().a();
    }

    // Created lazily with double-checked locking.
    public final h_2 componentManager() {

        if (this.component == null) {
            synchronized(this.lock) {
                if (this.component == null) {
                    this.component = this.createComponentManager();
                }
            }
        }

        return this.component;
    }

    protected h_2 createComponentManager() {
        return new h_2(this);
    }

    protected void inject() {
        // The flag limits injection to once per instance.
        if (!this.injected) {
            this.injected = true;
            FirebaseServiceInjector entryPoint = (FirebaseServiceInjector)this.a();
            entryPoint.inject((APFirebaseMessagingService)d_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so fields are set before any base-class startup
        // code runs.
        this.inject();
        super.onCreate();
    }
}
