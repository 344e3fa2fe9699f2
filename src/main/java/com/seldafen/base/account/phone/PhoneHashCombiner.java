/*
 * Adds a string's hashCode to a running hash, then multiplies by maxOffset.
 */
package com.seldafen.base.account.phone;

public abstract class PhoneHashCombiner {
    public static int hashCombine(String value, int previousHash, int maxOffset) {
        return maxOffset * (value.hashCode() + previousHash);
    }
}
