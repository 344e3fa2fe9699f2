/*
 * Three precision modes, with a cached Kotlin EnumEntries list built from values().
 */
package app.size;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Precision {
    EXACT,
    INEXACT,
    AUTOMATIC;

    private static final EnumEntries<Precision> entries = EnumEntriesKt.enumEntries(values());
}
