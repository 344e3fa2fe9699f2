/*
 * Exposes one int, resId, assigned once during class initialization.
 */
package app.ui.res;

public abstract class LayoutIdRes {
    public static final int resId;

    static {
        resId = 2131558590;
    }
}
