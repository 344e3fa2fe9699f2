package app.size;

import enums.EntryList;
import enums.EntryLists;

public enum Precision {
    EXACT,
    INEXACT,
    AUTOMATIC;

    /**
     * Holds the constants in declaration order: EXACT, INEXACT, AUTOMATIC.
     */
    private static final EntryList entries = EntryLists.of(values());
}
