package com.seldafen.base.analytics;

import org.jetbrains.annotations.NotNull;

/**
 * Describes main methods of analytical collector implementation.
 */
public interface Analytics {
    
    void setEnabled(boolean enabled);

    void setUserProperty(@NotNull UserProperty userProperty);

    /**
     * The overload is picked by the argument's static type, not its runtime type.
     */
    void log(@NotNull EventScreen event);

    void log(@NotNull Event event);
}
