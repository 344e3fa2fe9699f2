/*
 * Modifier node that measures with NodeCoordinates; onSizeChanged is an empty default hook.
 */
package app.ui.node;

import layout.NodeCoordinates;

public interface LayoutNode extends ModifierNodeBase {
    void measure(NodeCoordinates scope);

    default void onSizeChanged(long size) {}
}
