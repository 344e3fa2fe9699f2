/*
 * Sets up Hilt injection for the account-delete screen. The constructor registers a
 * context-available listener, which androidx fires during onCreate, and that listener calls
 * inject, which pulls the component from a lazily built ActivityComponentManager and hands this
 * instance to AccountDeleteInjector. The default view-model factory is wrapped so Hilt can supply
 * view models.
 */
package com.seldafen.requ.features.account.delete;

import accountdelete.AccountDeleteInjector;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AccountDeleteActivityBase
        extends BaseActivity
        implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    AccountDeleteActivityBase() {
        // Registered in the constructor so the listener exists before onCreate dispatches context
        // availability.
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
            // Set first, so any later call on this instance returns without injecting again.
            this.injected = true;
            AccountDeleteInjector entryPoint = (AccountDeleteInjector)this.generatedComponent();
            // The instance is cast to AccountDeleteSuccessActivity, so only that subclass can use
            // this base without a ClassCastException.
            entryPoint.inject((AccountDeleteSuccessActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory gets the inherited factory as its fallback, so view models Hilt
        // does not provide still go through the default path.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
