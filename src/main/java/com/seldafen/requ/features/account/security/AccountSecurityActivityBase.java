package com.seldafen.requ.features.account.security;

import accountsecurity.screen.AccountSecurityInjector;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.BaseActivity;

public abstract class AccountSecurityActivityBase
        extends BaseActivity
        implements L5.b_2 {
    /**
     * The double-checked lock below depends on this being volatile, or a reader could get an
     * object whose constructor has not finished.
     */
    private volatile J5.a_2 component;
    private final Object lock = new Object();
    private boolean injected = false;

    AccountSecurityActivityBase() {
        // The listener is registered in the constructor so it is in place before onCreate
        // dispatches the context-available event.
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
        // A repeated callback must not inject a second time.
        if (!this.injected) {
            this.injected = true;
            AccountSecurityInjector entryPoint = (AccountSecurityInjector)this.a();
            entryPoint.inject((AccountSecurityActivity) L5.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return I5.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
