/*
 * Snapshot of nine graphics-layer values, read from a d_2 scope, copied between snapshots and
 * compared to tell whether anything changed. captureFrom, copyFrom and isSameAs each list the same
 * nine fields, so a new field must be added to all three.
 */
package app.ui.node;

import androidx.compose.ui.graphics.d_2;
import androidx.compose.ui.graphics.g_2;

final class GraphicsLayerState {
    private float rotationX;
    private float rotationY;
    private float rotationZ;
    private float shadowElevation;
    private float alpha;
    /**
     * Until the first capture, scales are 1, camera distance 8 and the remaining floats, alpha
     * included, 0.
     */
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float cameraDistance = 8.0f;
    private long transformOrigin = g_2.b.a();

    public GraphicsLayerState() {}

    public final void captureFrom(d_2 scope) {
        scaleX = scope.B();
        scaleY = scope.A1();
        rotationX = scope.c1();
        rotationY = scope.N0();
        rotationZ = scope.g1();
        shadowElevation = scope.l0();
        alpha = scope.u0();
        cameraDistance = scope.a1();
        transformOrigin = scope.f1();
    }

    public final void copyFrom(GraphicsLayerState other) {
        scaleX = other.scaleX;
        scaleY = other.scaleY;
        rotationX = other.rotationX;
        rotationY = other.rotationY;
        rotationZ = other.rotationZ;
        shadowElevation = other.shadowElevation;
        alpha = other.alpha;
        cameraDistance = other.cameraDistance;
        transformOrigin = other.transformOrigin;
    }

    /**
     * Floats compare with ==, so a NaN field makes two snapshots unequal even after copyFrom,
     * while 0.0f and -0.0f count as equal.
     */
    public final boolean isSameAs(GraphicsLayerState other) {
        return scaleX == other.scaleX
                && scaleY == other.scaleY
                && rotationX == other.rotationX
                && rotationY == other.rotationY
                && rotationZ == other.rotationZ
                && shadowElevation == other.shadowElevation
                && alpha == other.alpha
                && cameraDistance == other.cameraDistance
                && g_2.e(transformOrigin, other.transformOrigin);
    }
}
