package com.seldafen.base.analytics;

import org.jetbrains.annotations.NotNull;

/**
 * Contains a name of event screen.
 */
public interface EventScreen {
    /**
     * Must return a non-null name, as the annotation declares.
     */
    @NotNull String getName();
}
