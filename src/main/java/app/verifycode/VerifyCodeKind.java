/*
 * Lists four code kinds and keeps one Kotlin EnumEntries view over values(), built at class load
 * and returned by getEntries.
 */
package app.verifycode;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerifyCodeKind {
    CodeOne,
    CodeTwo,
    CodeThree,
    CodeFour;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
