package app;

import com.seldafen.requ.app.APApp;

import components.ComponentHolders;
import components.ComponentProvider;
import managers.ComponentFactory;
import managers.LazyComponent;
import modules.AppContextModule;
import platform.ApplicationBase;

/**
 * Application base that builds the Dagger component lazily and injects the app once.
 */
public abstract class BaseApplication extends ApplicationBase implements ComponentProvider {
    private boolean injected = false;
    /**
     * Nothing runs until the first get. The factory then builds the component with a context
     * module bound to this application.
     */
    private final LazyComponent componentLazy = new LazyComponent(new ComponentFactory() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .module(new AppContextModule(BaseApplication.this))
                    .build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return getComponentLazy().get();
    }

    public final LazyComponent getComponentLazy() {
        return componentLazy;
    }

    /**
     * Sets the flag before injecting, so a call made during injection returns at once.
     * componentOf(this) must yield an APApp, or the cast throws.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((AppComponent) generatedComponent())
                    .inject((APApp) ComponentHolders.componentOf(this));
        }
    }

    @Override
    public void onCreate() {
        // Injects before super.onCreate so the base class sees its fields already set.
        injectOnce();
        super.onCreate();
    }
}
