package com.seldafen.requ.features.account.delete;

import accountdelete.AccountDeleteInjector;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.BaseActivity;

public abstract class AccountDeleteActivityBase
        extends BaseActivity
        implements L5.b_2 {
    /**
     * Volatile is needed by the double-checked lock in componentManager; without it another thread
     * could see a reference to a partly built object.
     */
    private volatile J5.a_2 component;
    private final Object lock = new Object();
    private boolean injected = false;

    AccountDeleteActivityBase() {
        // Injection is hooked to the context-available callback, which ComponentActivity
        // dispatches early in onCreate, so subclass code after super.onCreate sees injected
        // fields.
        this.registerInjectListener();
    }

    private void registerInjectListener() {
        this.addOnContextAvailableListener(
                new d.b_2() {
                    @Override
                    public void a(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public final Object a() {
        return this.componentManager().a();
    }

    // Created lazily with double-checked locking.
    public final J5.a_2 componentManager() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponentManager();
                }
            }
        }

        return this.component;
    }

    protected J5.a_2 createComponentManager() {
        return new J5.a_2(this);
    }

    protected void inject() {
        // The flag keeps injection to once per instance.
        if (!this.injected) {
            this.injected = true;
            AccountDeleteInjector entryPoint = (AccountDeleteInjector)this.a();
            entryPoint.inject((AccountDeleteSuccessActivity) L5.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return I5.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
