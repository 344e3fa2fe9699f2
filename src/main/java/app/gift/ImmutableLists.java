/*
 * Copies an array into a new list and returns it as unmodifiable. A null element throws
 * NullPointerException, so no list is returned.
 */
package app.gift;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class ImmutableLists {
  public static <T> List<T> fromArray(T[] elements) {
    List<T> modifiableList = new ArrayList<>(elements.length);
    for (T element : elements) {
      Objects.requireNonNull(element);
      modifiableList.add(element);
    }
    return Collections.unmodifiableList(modifiableList);
  }
}
