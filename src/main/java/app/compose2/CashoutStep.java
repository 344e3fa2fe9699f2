/*
 * Enumerates the five cashout steps, with an entries list built once from values() in declaration
 * order.
 */
package app.compose2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum CashoutStep {
    Progress,
    CurrentCash,
    MinimumCash,
    CashoutAvailable,
    Error;

    private static final EnumEntries<CashoutStep> entries = EnumEntriesKt.enumEntries(values());

}
