/*
 * Extends L0.d_2 with one suspending method, o1, returning an Object.
 */
package u;

import kotlin.coroutines.Continuation;

public interface A_2 extends L0.d_2 {
  public abstract Object o1(Continuation continuation);
}
