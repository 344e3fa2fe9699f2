/*
 * Two result kinds, Success and Error, each paired with one int that is fixed at construction and
 * read through getIconRes.
 */
package app.compose.state;

public enum ResultIcon {
    Success(2131231256),
    Error(2131231255);

    private static final kotlin.enums.EnumEntries<ResultIcon> entries;
    private final int iconRes;

    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    ResultIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }
}
