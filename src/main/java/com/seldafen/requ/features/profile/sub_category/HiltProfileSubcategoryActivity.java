/*
 * Gives subclasses their fields from the Hilt activity component. The constructor's listener calls
 * inject, which asks generatedComponent for the component and casts it to the subclass's injector
 * interface. The component comes from a manager that getComponentManager makes on first use.
 * Default view model creation is routed through Hilt's activity factory.
 */
package com.seldafen.requ.features.profile.sub_category;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.seldafen.requ.BaseAccountActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ProfileSubcategoryActivity. It builds the activity's component and injects the activity once, when a
 * context first becomes available, so injected fields are set during super.onCreate.
 */
public abstract class HiltProfileSubcategoryActivity extends BaseAccountActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    /**
     * Locking on a private object keeps outside code that synchronizes on the activity from
     * blocking manager creation.
     */
    private final Object componentLock = new Object();
    /**
     * Private and touched only by inject, which flips it to true once and never back.
     */
    private boolean injected = false;

    HiltProfileSubcategoryActivity() {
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

    /**
     * Double-checked locking on a volatile field, so the manager is built once.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // Flipped before injecting, so an injection that throws is not repeated.
            injected = true;
            ((ProfileSubcategoryActivity_GeneratedInjector) generatedComponent()).inject((ProfileSubcategoryActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory keeps the superclass factory as the fallback for view models it
        // does not create.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
