/*
 * Injection base for VerifyAddressActivity. The constructor registers a listener that calls inject
 * when context becomes available. inject runs once per instance, casting the lazily created
 * component to VerifyAddressInjector and passing this activity to injectInto. The view-model
 * factory is wrapped so view models come from the same component.
 */
package com.seldafen.requ;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.gift.VerifyAddressInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class VerifyAddressBaseActivity extends BaseAccountActivity implements GeneratedComponentManager<Object> {

    /**
     * The volatile field and componentLock give double-checked creation, so only one manager ever
     * exists per instance.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Set on the first inject call, so any later calls return without doing anything.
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
     * Injection happens during onCreate, which gives the subclass its interactors right after
     * super.onCreate returns.
     */
    VerifyAddressBaseActivity() {
        registerInjectListener();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            VerifyAddressInjector injector =
                    (VerifyAddressInjector) generatedComponent();
            // Throws ClassCastException on assignment if this instance is not a
            // VerifyAddressActivity.
            VerifyAddressActivity activity = UnsafeCasts.unsafeCast(this);
            injector.injectInto(activity);
        }
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
