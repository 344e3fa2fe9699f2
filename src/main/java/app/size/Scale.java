package app.size;

import enums.EntryList;
import enums.EntryLists;

public enum Scale {
    FILL,
    FIT;

    /**
     * Holds the constants in declaration order: FILL, FIT.
     */
    private static final EntryList entries = EntryLists.of(values());
}
