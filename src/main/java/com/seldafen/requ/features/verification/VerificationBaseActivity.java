package com.seldafen.requ.features.verification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.seldafen.requ.BaseAccountActivity;

import injection.VerificationActivity_GeneratedInjector;

/**
 * This class should only be used in {@link VerificationActivity}.
 * It creates the component manager and injects the activity once a context is available.
 */
abstract class VerificationBaseActivity extends BaseAccountActivity implements L5.b_2 {

    /**
     * volatile with the lock gives double-checked locking: the component manager is created once
     * even if several threads ask at the same time.
     */
    private volatile J5.a_2 component;
    private final Object componentLock;
    private boolean injected;

    private void registerContextListener() {
        // Registered in the constructor so injection runs when the context becomes available,
        // before the subclass uses injected fields.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    @NonNull
    public final J5.a_2 getComponentManager() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    protected J5.a_2 createComponentManager() {
        return new J5.a_2(this);
    }

    protected void inject() {
        // The flag makes injection happen only once per instance.
        if (!injected) {
            injected = true;
            ((VerificationActivity_GeneratedInjector) a())
                .injectVerificationActivity(((VerificationActivity) L5.d_2.a(this)));
        }
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    VerificationBaseActivity() {
        componentLock = new Object();
        injected = false;
        registerContextListener();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return I5.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
