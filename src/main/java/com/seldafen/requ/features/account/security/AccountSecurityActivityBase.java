/*
 * Sets up Hilt injection for the account-security screen. The constructor registers a listener
 * that androidx fires once the context is available during onCreate, and it calls inject, which
 * takes the component from a lazily built ActivityComponentManager and passes this instance to
 * AccountSecurityInjector. View models are created through a Hilt-wrapped default factory.
 */
package com.seldafen.requ.features.account.security;

import accountsecurity.screen.AccountSecurityInjector;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AccountSecurityActivityBase
        extends BaseActivity
        implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    AccountSecurityActivityBase() {
        // Must happen in the constructor; a listener added after onCreate has dispatched context
        // availability would not cause injection before onCreate completes.
        this.registerInjectListener();
    }

    private void registerInjectListener() {
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    // Created lazily with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponentManager();
                }
            }
        }

        return this.component;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Flag is raised before injecting, so repeated calls on the same instance do nothing.
            this.injected = true;
            AccountSecurityInjector entryPoint = (AccountSecurityInjector)this.generatedComponent();
            // Requires the running instance to be an AccountSecurityActivity; any other subclass
            // throws ClassCastException here.
            entryPoint.inject((AccountSecurityActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt-provided view models resolve and all others fall
        // back to it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
