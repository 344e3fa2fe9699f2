/*
 * Three status kinds, Error, Warning and Success, each tied to one int passed to the constructor
 * and returned by getIconRes.
 */
package app.compose.state;

public enum StatusIcon {
    Error(2131231212),
    Warning(2131231214),
    Success(2131231213);

    private static final kotlin.enums.EnumEntries<StatusIcon> entries;
    private final int iconRes;

    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    StatusIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }
}
