/*
 * Wraps one object in a single-element list built by ImmutableLists.fromArray.
 */
package app.gift;

import java.util.List;

public abstract class ListUtils {
    public static List listOf(Object obj) {
        return ImmutableLists.fromArray(new Object[]{obj});
    }
}
