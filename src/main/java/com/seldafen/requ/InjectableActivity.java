/*
 * Dependency-injection base for an activity. It lazily creates a single ActivityComponentManager
 * and, from the constructor, registers a context-available listener. When that listener fires, the
 * generated component is cast to LegacyPaymentCallback and given this activity as a
 * LegacyPaymentActivity. The view-model factory is wrapped so view models resolve through the same
 * component.
 */
package com.seldafen.requ;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.gift.LegacyPaymentCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends BaseAccountActivity implements GeneratedComponentManager<Object> {

    /**
     * volatile together with componentLock gives double-checked creation, so concurrent first
     * calls to getComponentManager still produce one manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Makes inject a no-op after its first run, so the fields are set once per instance.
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
     * Registering in the constructor means injection runs when context availability is dispatched
     * during onCreate. That happens before any subclass code that follows super.onCreate.
     */
    InjectableActivity() {
        registerInjectListener();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            LegacyPaymentCallback paymentCallback = (LegacyPaymentCallback) generatedComponent();
            // If this instance is not a LegacyPaymentActivity, the assignment fails with
            // ClassCastException.
            LegacyPaymentActivity legacyPaymentActivity = UnsafeCasts.unsafeCast(this);
            paymentCallback.onLegacyPayment(legacyPaymentActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
