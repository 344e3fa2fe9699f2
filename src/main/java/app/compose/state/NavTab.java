/*
 * Four tabs, each built with a route string and two ints; the ints are read through getTitleRes
 * and getIconRes, and getEntries returns every tab.
 */
package app.compose.state;

public enum NavTab {
    /**
     * Declaration order sets each tab's ordinal and the order getEntries yields, so reordering
     * these lines changes both.
     */
    Surveys("surveys", 2131952227, 2131231205),
    Wallet("wallet", 2131952228, 2131231206),
    Invite("invite", 2131952225, 2131231203),
    Profile("profile", 2131952226, 2131231204);

    private static final kotlin.enums.EnumEntries<NavTab> entries;
    private final String route;
    private final int titleRes;
    private final int iconRes;

    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    NavTab(String route, int titleRes, int iconRes) {
        this.route = route;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public static kotlin.enums.EnumEntries<NavTab> getEntries() {
        return entries;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
