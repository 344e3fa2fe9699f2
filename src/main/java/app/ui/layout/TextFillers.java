/*
 * Builds two fixed strings once at class load: ten H characters, and two such runs joined by a
 * newline, 21 characters in all.
 */
package app.ui.layout;

import kotlin.text.StringsKt;

public abstract class TextFillers {

    private static final String doubleFiller;

    private static final String filler;

    static {
        filler = StringsKt.repeat("H", 10);
        doubleFiller = filler + "\n" + filler;
    }

    public static final String getDoubleFiller() {
        return doubleFiller;
    }

    public static final String getFiller() {
        return filler;
    }
}
