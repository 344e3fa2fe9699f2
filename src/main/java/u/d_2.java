package u;

public interface d_2 {
  /**
   * A non-null marker always throws; otherwise the call forwards to a.
   */
  static void b(d_2 scope, float offset, float velocity, int mask, Object marker) {
    if (marker != null)
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dragTo");
    // Bit 1 of the mask means the second argument was left out.
    scope.a(offset, ((mask & 2) != 0) ? 0.0F : velocity);
  }

  /**
   * Receives the offset and a velocity that is 0 when the default path leaves it out.
   */
  void a(float offset, float velocity);
}
