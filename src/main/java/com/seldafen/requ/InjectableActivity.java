package com.seldafen.requ;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.gift.LegacyPaymentCallback;

/**
 * Injection runs once, from a listener registered in the constructor, so it happens inside
 * super.onCreate before the subclass reads injected fields.
 */
public abstract class InjectableActivity extends BaseAccountActivity implements L5.b_2 {

    /**
     * Built lazily with double-checked locking. Volatile keeps other threads from seeing a
     * half-built manager.
     */
    private volatile J5.a_2 componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final J5.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected J5.a_2 createComponentManager() {
        return new J5.a_2(this);
    }

    InjectableActivity() {
        registerInjectListener();
    }

    protected void inject() {
        // The flag makes repeated context-available callbacks harmless.
        if (!injected) {
            injected = true;
            LegacyPaymentCallback paymentCallback = (LegacyPaymentCallback) a();
            LegacyPaymentActivity legacyPaymentActivity = L5.d_2.a(this);
            paymentCallback.onLegacyPayment(legacyPaymentActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return I5.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }
}
