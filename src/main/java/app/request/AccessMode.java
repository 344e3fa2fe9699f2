/*
 * Pairs a readable flag with a writable flag; the four constants cover each combination, from
 * ENABLED, which has both, to DISABLED, which has neither.
 */
package app.request;

public enum AccessMode {
    ENABLED(true, true),
    READ_ONLY(true, false),
    WRITE_ONLY(false, true),
    DISABLED(false, false);

    private static final kotlin.enums.EnumEntries<AccessMode> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final boolean readable;
    private final boolean writable;

    private AccessMode(boolean readable, boolean writable) {
        this.readable = readable;
        this.writable = writable;
    }

    public final boolean isReadable() {
        return this.readable;
    }

    public final boolean isWritable() {
        return this.writable;
    }
}
