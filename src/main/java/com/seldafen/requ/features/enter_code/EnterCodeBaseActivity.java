/*
 * Sets up Hilt injection for the enter-code screen. The constructor adds a context-available
 * listener, which androidx fires during onCreate, and it calls inject; inject fetches the
 * component from an ActivityComponentManager created on first use and passes this instance to
 * EnterCodeInjector. View models are created through Hilt's activity factory wrapping the default.
 */
package com.seldafen.requ.features.enter_code;

import entercode.EnterCodeInjector;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.seldafen.requ.BaseAccountActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class EnterCodeBaseActivity extends BaseAccountActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    EnterCodeBaseActivity() {
        // Registered at construction so injection happens inside super.onCreate, before
        // EnterCodeActivity resolves its view model.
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
            // Set before injecting, so repeat calls on this instance are no-ops.
            this.injected = true;
            EnterCodeInjector entryPoint = (EnterCodeInjector)this.generatedComponent();
            // Only an EnterCodeActivity passes this cast; any other subclass throws
            // ClassCastException.
            entryPoint.inject((EnterCodeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Non-Hilt view models fall back to the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
