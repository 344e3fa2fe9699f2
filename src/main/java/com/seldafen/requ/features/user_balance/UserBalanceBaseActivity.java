/*
 * Provides the dependency-injection wiring for the balance activity: a lazily built activity
 * component, a Hilt view-model factory, and a one-time injection.
 */
package com.seldafen.requ.features.user_balance;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.seldafen.requ.BaseAccountActivity;

import common.UserBalanceActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class UserBalanceBaseActivity extends BaseAccountActivity
    implements GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Double-checked locking: the volatile field and the lock together make sure only one component
   * manager is ever created, even if called from several threads.
   */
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

  private boolean injected = false;

  /** Injects the activity once, when its context becomes available. */
  protected void inject() {

    // The flag keeps a second context-available callback from injecting again.
    if (!injected) {
      injected = true;
      ((UserBalanceActivityInjector) generatedComponent())
              .inject(((UserBalanceActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt view models can be created for this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  {
    // Runs during construction, before onCreate, so injection happens as soon as the context is
    // available.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            UserBalanceBaseActivity.this.inject();
          }
        });
  }
}
