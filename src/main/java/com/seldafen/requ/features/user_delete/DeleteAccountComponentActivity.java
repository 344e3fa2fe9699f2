package com.seldafen.requ.features.user_delete;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.seldafen.requ.BaseAccountActivity;

/**
 * Base for DeleteAccountActivity that injects it once, when a context becomes available.
 */
abstract class DeleteAccountComponentActivity extends BaseAccountActivity
        implements L5.b_2 {
    private volatile J5.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    DeleteAccountComponentActivity() {
        super();
        // Registered in the constructor, so injection runs from super.onCreate, before the
        // subclass's onCreate body uses injected fields.
        registerContextListener();
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    public final J5.a_2 getComponentManager() {
        // Double-checked locking on a volatile field, so the manager is built only once.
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

    protected void inject() {
        // The flag keeps repeated context callbacks from injecting twice.
        if (!injected) {
            injected = true;
            ((w5.b_2) a())
                    .e((DeleteAccountActivity) L5.d_2.a(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new d.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return I5.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }
}
