/*
 * Builds a one-element unmodifiable list through ImmutableLists; a null element throws
 * NullPointerException.
 */
package app.gift;

import java.util.List;

public abstract class CollectionUtils {

  public static <T> List<T> singletonList(T element) {
    return ImmutableLists.fromArray((T[]) new Object[] {element});
  }
}
