package app.compose2;

import V5.EnumEntries;
import V5.EnumEntriesKt;

enum NavigationRegion {
    /**
     * Declaration order fixes the ordinals and the values() order, and reordering changes both.
     */
    BottomBar,
    NavigationContent;

    private static final EnumEntries<NavigationRegion> entries = EnumEntriesKt.a(values());
}
