package com.seldafen.requ;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.gift.VerifyAddressGeneratedInjector;

/**
 * Injects VerifyAddressActivity once, from a context-available listener registered in the
 * constructor. Its fields are set inside super.onCreate, before the subclass uses them.
 */
abstract class VerifyAddressBaseActivity extends BaseAccountActivity implements L5.b_2 {

    /**
     * Built lazily under componentLock. Volatile lets the unlocked first check see a fully built
     * manager.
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

    VerifyAddressBaseActivity() {
        registerInjectListener();
    }

    protected void inject() {
        // The flag stops a second context-available callback from injecting again.
        if (!injected) {
            injected = true;
            VerifyAddressGeneratedInjector injector =
                    (VerifyAddressGeneratedInjector) a();
            VerifyAddressActivity activity = L5.d_2.a(this);
            injector.injectInto(activity);
        }
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return I5.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

}
