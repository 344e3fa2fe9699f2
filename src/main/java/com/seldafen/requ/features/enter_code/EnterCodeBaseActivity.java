package com.seldafen.requ.features.enter_code;

import entercode.EnterCodeInjector;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.seldafen.requ.BaseAccountActivity;

abstract class EnterCodeBaseActivity extends BaseAccountActivity implements L5.b_2 {
    private volatile J5.a_2 component;
    private final Object lock = new Object();
    private boolean injected = false;

    EnterCodeBaseActivity() {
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
        if (!this.injected) {
            this.injected = true;
            EnterCodeInjector entryPoint = (EnterCodeInjector)this.a();
            entryPoint.inject((EnterCodeActivity) L5.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return I5.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
