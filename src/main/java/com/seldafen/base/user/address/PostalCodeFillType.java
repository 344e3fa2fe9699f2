/*
 * Lists three ways a postal code can be filled, each paired with a lowercase string kept in value.
 */
package com.seldafen.base.user.address;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PostalCodeFillType {
    Manual("manual"),
    Automatic("automatic"),
    Undetected("undetected");

    /**
     * Built once from values() when the enum class initializes, then returned as is by getEntries.
     */
    private static final EnumEntries<PostalCodeFillType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<PostalCodeFillType> getEntries() {
        return $ENTRIES;
    }

    PostalCodeFillType(String value) {
        this.value = value;
    }
}
