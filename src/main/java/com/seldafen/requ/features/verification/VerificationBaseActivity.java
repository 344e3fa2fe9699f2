/*
 * Provides Dagger Hilt injection for VerificationActivity. The constructor registers a
 * context-available listener that calls inject(), which fetches the component from a lazily
 * created ActivityComponentManager and injects the activity at most once. The default view-model
 * factory is wrapped so injected view models can be created.
 */
package com.seldafen.requ.features.verification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.seldafen.requ.BaseAccountActivity;

import injection.VerificationActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * This class should only be used in {@link VerificationActivity}.
 * It creates the component manager and injects the activity once a context is available.
 */
abstract class VerificationBaseActivity extends BaseAccountActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager component;
    private final Object componentLock;
    /**
     * Guards inject() so a repeated call does nothing.
     */
    private boolean injected;

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    @NonNull
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from both creating one.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((VerificationActivity_GeneratedInjector) generatedComponent())
                .inject(((VerificationActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The listener is registered in the constructor so it is already in place when the context
     * becomes available.
     */
    VerificationBaseActivity() {
        componentLock = new Object();
        injected = false;
        registerContextListener();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
