/*
 * Holds a singleton that exposes a default UserBalance, taken once from
 * UserBalance.Companion.getNone() when the class initializes and returned unchanged by getDefault.
 */
package com.seldafen.base.user.balance;

import org.jetbrains.annotations.NotNull;

public final class UserBalanceMocks {
    @NotNull
    public static final UserBalanceMocks INSTANCE = new UserBalanceMocks();
    public static final int $stable = 8;

    @NotNull
    private static final UserBalance defaultBalance = UserBalance.Companion.getNone();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private UserBalanceMocks() {
    }

    @NotNull
    public final UserBalance getDefault() {
        return defaultBalance;
    }
}
