/*
 * Wires this splash activity into dependency injection: the constructor registers a listener that
 * calls inject() once the context is available, and inject() asks the lazily built activity
 * component to fill in the SplashActivity's fields. The component manager is created at most once
 * and is shared by generatedComponent() and injection, while ViewModels come from a factory
 * wrapped around the default one.
 */
package com.seldafen.requ.features.splash;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.BaseActivity;
import components.SplashActivityComponent;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseSplashActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a thread that skips the lock in getComponentManager() still sees a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    BaseSplashActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so two racing threads build only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag makes any repeat call, whether from the listener or from a subclass, a no-op.
        if (!injected) {
            injected = true;
            ((SplashActivityComponent) generatedComponent()).inject((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
