/*
 * Exposes a shared empty list of Transaction values as default mock data through the INSTANCE
 * singleton. getDefault always returns that same read-only list, and the private constructor
 * prevents further instances.
 */
package com.seldafen.base.user.payment.transactions;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class TransactionsMocks {
    public static final int $stable = 8;
    @NotNull
    public static final TransactionsMocks INSTANCE = new TransactionsMocks();
    @NotNull
    private static final List<Transaction> defaultTransactions = CollectionsKt.emptyList();

    private TransactionsMocks() {
    }

    @NotNull
    public final List<Transaction> getDefault() {
        return defaultTransactions;
    }
}
