package com.seldafen.requ.features.user_balance;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base for UserBalanceBottomSheet. It wraps the host context and injects the sheet once, on
 * attach.
 */
abstract class ComponentBottomSheet extends BottomSheetDialogFragment
        implements L5.b_2 {
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    private volatile J5.f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null only while detached and before the wrapper check has run. Otherwise the
        // wrapper is built lazily and returned.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On a first attach the stored wrapper is null. On a repeated attach it must belong to
        // this same activity.
        L5.c_2.c(
                wrapper == null || J5.f_2.e(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    private void initContextWrapper() {
        // Built once. Later calls keep the first wrapper and the first contextChecked result.
        if (contextWrapper == null) {
            contextWrapper = J5.f_2.c(super.getContext(), this);
            contextChecked = F5.a_2.a(super.getContext());
        }
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater
                .cloneInContext(J5.f_2.d(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return I5.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final J5.f_2 componentManager() {
        // Double-checked locking. The field is volatile, so other threads see a fully built
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected J5.f_2 createComponentManager() {
        return new J5.f_2(this);
    }

    @Override
    public final Object a() {
        return componentManager().a();
    }

    protected void inject() {
        // Both onAttach overloads call this, so the flag limits injection to the first attach.
        if (!injected) {
            injected = true;
            ((v5.n_2) a())
                    .c((UserBalanceBottomSheet) L5.d_2.a(this));
        }
    }
}
