/*
 * Scroll target contract: e consumes a delta, f runs a suspending block at a t.A_2 priority, and
 * the static b fills in a default priority before delegating to f.
 */
package u;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface G_2 {
  /**
   * A non-null marker is rejected; only the mask selects defaults, so a mask of 1 replaces
   * priority with t.A_2.Default.
   */
  static Object b(G_2 scrollable, t.A_2 priority, Function2 block, Continuation continuation, int mask, Object marker) {
    if (marker != null)
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: scroll");
    // Bit 0 of the mask means the priority argument was left out.
    return scrollable.f(((mask & 1) != 0) ? t.A_2.Default : priority, block, continuation);
  }

  float e(float delta);

  Object f(t.A_2 priority, Function2 block, Continuation continuation);

  default boolean a() {
    return true;
  }

  boolean c();

  default boolean d() {
    return true;
  }
}
