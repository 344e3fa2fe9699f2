/*
 * Sets up Hilt injection for the question-answers screen. The constructor adds a context-available
 * listener, fired by androidx during onCreate, that calls inject; inject takes the component from
 * an ActivityComponentManager built on first use and gives this instance to
 * DisplayQuestionAnswersInjector. Default view-model creation is routed through Hilt's activity
 * factory.
 */
package com.seldafen.requ.features.display_question_answers;

import displayanswers.DisplayQuestionAnswersInjector;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.seldafen.requ.BaseAccountActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class DisplayQuestionAnswersBase extends BaseAccountActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    DisplayQuestionAnswersBase() {
        // The listener is added before onCreate can run, so injection precedes the subclass's own
        // onCreate code.
        this.registerInjectListener();
    }

    private void registerInjectListener() {
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    // Created lazily with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = this.createComponentManager();
                }
            }
        }

        return this.component;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Once set, later calls skip injection for this instance.
            this.injected = true;
            DisplayQuestionAnswersInjector entryPoint = (DisplayQuestionAnswersInjector)this.generatedComponent();
            // Only a DisplayQuestionAnswersActivity passes this cast; other subclasses get a
            // ClassCastException.
            entryPoint.inject((DisplayQuestionAnswersActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is the fallback for view models Hilt does not supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
