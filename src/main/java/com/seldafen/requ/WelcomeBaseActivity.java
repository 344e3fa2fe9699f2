/*
 * Injection base for WelcomeActivity. Unlike the other bases, it extends app.BaseActivity rather
 * than BaseAccountActivity, so it gets no auth listener, preference loading or token handling. A
 * listener registered in the constructor runs inject once per instance, casting the lazily created
 * component to WelcomeInjector and passing this activity to injectInto.
 */
package com.seldafen.requ;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.BaseActivity;
import app.gift.WelcomeInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class WelcomeBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Double-checked creation through the volatile field and componentLock guarantees a single
     * manager per instance.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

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
     * Injection therefore completes during onCreate, before WelcomeActivity's own onCreate code
     * after super.onCreate runs.
     */
    WelcomeBaseActivity() {
        registerInjectListener();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            WelcomeInjector injector = (WelcomeInjector) generatedComponent();
            // Throws ClassCastException on assignment if this instance is not a WelcomeActivity.
            WelcomeActivity activity = UnsafeCasts.unsafeCast(this);
            injector.injectInto(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
