/*
 * Single shared C_2 that totals pointer changes into one packed long value.
 */
package u;

import java.util.List;

final class g_2 implements C_2 {
  public static final g_2 a = new g_2();

  private g_2() {}

  @Override
  public long a(L0.d_2 $this$calculateVelocity, o0.o_2 pointerInputEvent, long startPosition) {
    List $this$sumOf$iv = pointerInputEvent.c();
    d0.f_2 sum$iv = d0.f_2.d(d0.f_2.b.c());
    List changes = $this$sumOf$iv;
    int i = 0;
    int size = changes.size();
    while (i < size) {
      o0.A_2 it = (o0.A_2)changes.get(i);
      // Folds each change's n() into the running total with d0.f_2.t, starting from d0.f_2.b.c();
      // an event with no changes leaves that start value.
      sum$iv = d0.f_2.d(d0.f_2.t(sum$iv.x(), it.n()));
      i++;
    } 
    // The total and the negated P0 of L0.h_2.i(64) are combined by d0.f_2.u.
    return d0.f_2.u(sum$iv.x(), -$this$calculateVelocity.P0(L0.h_2.i(64)));
  }
}
