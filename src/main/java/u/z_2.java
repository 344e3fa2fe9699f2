package u;

/**
 * Scales a packed long vector by a factor, or reduces one to a float.
 */
public interface z_2 {
  long a(long vector, float factor);

  float b(long vector);
}
