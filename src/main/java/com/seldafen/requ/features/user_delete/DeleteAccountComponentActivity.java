/*
 * Gives the delete-account activity Hilt injection. A context listener registered in the
 * constructor calls inject once the activity's context becomes available, and inject uses the
 * lazily created activity component to populate DeleteAccountActivity exactly once. The default
 * view model factory is wrapped so that view models come from Hilt.
 */
package com.seldafen.requ.features.user_delete;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.seldafen.requ.BaseAccountActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class DeleteAccountComponentActivity extends BaseAccountActivity
        implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    DeleteAccountComponentActivity() {
        super();
        // Registered in the constructor, before any lifecycle callback, so the listener is in
        // place when the context becomes available.
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking on a volatile field creates at most one manager, even if two
            // threads ask at once.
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

    protected void inject() {
        // The flag keeps a repeated context-available callback from injecting twice.
        if (!injected) {
            injected = true;
            ((DeleteAccountActivity_GeneratedInjector) generatedComponent())
                    .inject((DeleteAccountActivity) UnsafeCasts.unsafeCast(this));
        }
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
