/*
 * Always returns the shared g_2 instance as the C_2.
 */
package u;

public abstract class h_2 {
  public static final C_2 a(t0.h_2 viewConfiguration) {
    g_2 defaultVelocityCalculator = g_2.a;
    return defaultVelocityCalculator;
  }
}
