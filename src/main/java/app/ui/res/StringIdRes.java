/*
 * Exposes a single int, resId, set in the static block.
 */
package app.ui.res;

public abstract class StringIdRes {
    public static final int resId;

    static {
        resId = 2131952122;
    }
}
