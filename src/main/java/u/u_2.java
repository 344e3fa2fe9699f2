package u;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs a suspending block under a given t.A_2 priority.
 */
public interface u_2 {
  Object b(t.A_2 priority, Function2 block, Continuation continuation);
}
