package u;

import kotlin.coroutines.Continuation;

/**
 * Suspending action taking an E_2 scope and a starting velocity.
 */
public interface v_2 {
  Object a(E_2 scope, float initialVelocity, Continuation continuation);
}
