/*
 * Stateless singleton of defaults: a shared j_2 from j_2.a, and two composable getters that open a
 * composer group, read a value, and close the group. It also decides whether a scroll direction
 * should be reversed.
 */
package u;

public final class F_2 {
  public static final F_2 a = new F_2();

  private F_2() {}

  public final j_2 a() {
    return j_2.a.a();
  }

  public final v_2 b(M.l_2 $composer, int $changed) {
    // Opens a group that the N() call at the end closes; the inner f/N pair is nested inside it,
    // so the start and end calls must stay balanced and in this order.
    $composer.f(1107739818);
    if (M.o_2.G())
      M.o_2.S(1107739818, $changed, -1, 
          "androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior (Scrollable.kt:538)"); 
    s.x_2 scrollState = r.A_2.b($composer, 0);
    $composer.f(1157296644);
    boolean invalid$iv = $composer.Q(scrollState);
    Object it$iv = $composer.g();
    // A new l_2 is built and stored only when the composer reports scrollState changed or the slot
    // is still empty; otherwise the remembered instance is reused across recompositions.
    if (invalid$iv || it$iv == M.l_2.a.a()) {
      it$iv = new l_2(scrollState, null, 2, null);
      $composer.I(it$iv);
    } 
    $composer.N();
    l_2 $this$flingBehavior$iv = (l_2)it$iv;
    if (M.o_2.G())
      M.o_2.R(); 
    $composer.N();
    return $this$flingBehavior$iv;
  }

  public final t.H_2 c(M.l_2 $composer, int $changed) {
    $composer.f(1809802212);
    if (M.o_2.G())
      M.o_2.S(1809802212, $changed, -1, "androidx.compose.foundation.gestures.ScrollableDefaults.overscrollEffect (Scrollable.kt:551)"); 
    t.H_2 it = t.b_2.b($composer, 0);
    if (M.o_2.G())
      M.o_2.R(); 
    $composer.N();
    return it;
  }

  public final boolean d(L0.t_2 layoutDirection, y_2 orientation, boolean reverseScrolling) {
    // Only a right-to-left, non-vertical setup passes reverseScrolling through; every other case
    // inverts it, so left-to-right horizontal with reverseScrolling false gives true.
    return ((layoutDirection == L0.t_2.Rtl && orientation != y_2.Vertical) ? reverseScrolling : (!reverseScrolling));
  }
}
