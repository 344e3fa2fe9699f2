package app;

import components.ComponentMarker;
import flags.Flags;
import managers.ConfigManagers;
import managers.ScopedManagers;

/**
 * Has no members. It takes on AppComponent, so subclasses must provide inject(APApp).
 */
public abstract class ConfigComponentBase
    implements AppComponent,
        Flags.DisableFlags,
        ScopedManagers.ConfigScoped,
        ConfigManagers.ConfigEntry,
        ComponentMarker {
}
