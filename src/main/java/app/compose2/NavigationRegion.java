package app.compose2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Names the two navigation regions, with entries wrapping values() once in declaration order.
 */
enum NavigationRegion {
    BottomBar,
    NavigationContent;

    private static final EnumEntries<NavigationRegion> entries = EnumEntriesKt.enumEntries(values());
}
