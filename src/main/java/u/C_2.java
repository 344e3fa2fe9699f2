/*
 * Computes a packed long from an L0.d_2 value, a pointer event and a start position.
 */
package u;

public interface C_2 {
  long a(L0.d_2 density, o0.o_2 event, long startPosition);
}
