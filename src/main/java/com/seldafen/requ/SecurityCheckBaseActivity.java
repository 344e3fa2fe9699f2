/*
 * Injection base for SecurityCheckActivity. A context-available listener registered in the
 * constructor runs inject once per instance. inject casts the lazily created component to
 * SecurityCheckInjector and calls injectInto with this activity. The view-model factory is wrapped
 * so view models resolve through the same component.
 */
package com.seldafen.requ;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.gift.SecurityCheckInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class SecurityCheckBaseActivity extends BaseAccountActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile plus componentLock lets getComponentManager create the manager exactly once, even
     * when first called from several threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Keeps inject from injecting twice.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    /**
     * The listener fires during onCreate, so the injected fields are set before subclass code that
     * runs after super.onCreate.
     */
    SecurityCheckBaseActivity() {
        registerInjectListener();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            SecurityCheckInjector injector =
                    (SecurityCheckInjector) generatedComponent();
            // If this instance is not a SecurityCheckActivity, the assignment fails with
            // ClassCastException.
            SecurityCheckActivity activity = UnsafeCasts.unsafeCast(this);
            injector.injectInto(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
