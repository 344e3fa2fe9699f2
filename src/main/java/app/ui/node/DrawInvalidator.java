/*
 * Invalidates the nearest node matching NodeKindMask.mask(1), but only when node.T0().P1() returns
 * true.
 */
package app.ui.node;

public abstract class DrawInvalidator {
    public static final void invalidateDraw(DrawNode node) {
        if (node.T0().P1()) {
            NodeTraversal.findNearest(node, NodeKindMask.mask(1)).invalidate();
        }
    }
}
