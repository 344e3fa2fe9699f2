package u;

/**
 * Maps objects to float positions and back, plus two float accessors.
 */
public interface q_2 {
    float a();

    Object b(float target, boolean velocity);

    Object c(float anchorPosition);

    float d(Object anchor);

    boolean e(Object anchor);

    float f();
}
