/*
 * Two scaling modes, FILL and FIT, plus a cached EnumEntries list.
 */
package app.size;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Scale {
    FILL,
    FIT;

    private static final EnumEntries<Scale> entries = EnumEntriesKt.enumEntries(values());
}
