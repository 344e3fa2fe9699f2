package com.seldafen.base.user.address;

import V5.a_2;
import V5.b_2;

import org.jetbrains.annotations.NotNull;

public enum PostalCodeFillType {
    /**
     * getValue returns these lowercase strings, not the constant names, so renaming a constant
     * leaves them unchanged.
     */
    Manual("manual"),
    Automatic("automatic"),
    Undetected("undetected");

    /**
     * Built once from values(), in declaration order.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }

    PostalCodeFillType(String value) {
        this.value = value;
    }
}
