package app.compose.state;

/**
 * Two constants; entries is filled once from values() in declaration order.
 */
public enum ResultIcon {
    Success(2131231256),
    Error(2131231255);

    private static final V5.a_2 entries;
    private final int iconRes;

    static {
        entries = V5.b_2.a(values());
    }

    ResultIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }
}
