package com.seldafen.requ.features.display_question_answers;

import displayanswers.DisplayQuestionAnswersInjector;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.seldafen.requ.BaseAccountActivity;

abstract class DisplayQuestionAnswersBase extends BaseAccountActivity implements L5.b_2 {
    /**
     * Volatile makes the unlocked first check in componentManager see a fully constructed object
     * once the reference is non-null.
     */
    private volatile J5.a_2 component;
    private final Object lock = new Object();
    private boolean injected = false;

    DisplayQuestionAnswersBase() {
        // Registering here, before onCreate, makes injection run when the context becomes
        // available, ahead of code after super.onCreate.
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
        // Injection happens once per instance, whatever the number of callbacks.
        if (!this.injected) {
            this.injected = true;
            DisplayQuestionAnswersInjector entryPoint = (DisplayQuestionAnswersInjector)this.a();
            entryPoint.inject((DisplayQuestionAnswersActivity) L5.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return I5.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
