/*
 * Application base that owns the app-level Dagger component and injects the APApp instance's
 * fields from it once, inside onCreate, before the platform's own onCreate work runs.
 */
package app;

import com.seldafen.requ.app.APApp;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    private boolean injected = false;
    /**
     * The manager calls this supplier to build the component, binding this application as the
     * context module.
     */
    private final ApplicationComponentManager componentLazy = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .appModule(new ApplicationContextModule(BaseApplication.this))
                    .build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return getComponentLazy().generatedComponent();
    }

    public final ApplicationComponentManager getComponentLazy() {
        return componentLazy;
    }

    /**
     * The flag is set before injecting, so any second call, even one made during injection, does
     * nothing.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((AppComponent) generatedComponent())
                    .inject((APApp) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so the injected fields are already set when later
        // startup code reads them.
        injectOnce();
        super.onCreate();
    }
}
