/*
 * Adds a double's hash to a running hash, then multiplies by maxOffset.
 */
package com.seldafen.base.account.security.verify;

public abstract class SecurityHashCombiner {

    public static int hashCombine(double value, int previousHash, int maxOffset) {
        return maxOffset * (Double.hashCode(value) + previousHash);
    }
}
