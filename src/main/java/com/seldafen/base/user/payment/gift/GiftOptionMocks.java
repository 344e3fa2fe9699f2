/*
 * Holds one shared empty list of GiftOption values as default mock data, reached through the
 * INSTANCE singleton, whose private constructor prevents other instances.
 */
package com.seldafen.base.user.payment.gift;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class GiftOptionMocks {
    public static final int $stable = 8;
    @NotNull
    public static final GiftOptionMocks INSTANCE = new GiftOptionMocks();
    @NotNull
    private static final List<GiftOption> defaultOptions = CollectionsKt.emptyList();

    private GiftOptionMocks() {
    }

    @NotNull
    public final List<GiftOption> getDefault() {
        return defaultOptions;
    }
}
