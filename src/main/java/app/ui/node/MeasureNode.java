/*
 * Modifier node with one method to measure content against NodeCoordinates.
 */
package app.ui.node;

import layout.NodeCoordinates;

public interface MeasureNode extends ModifierNodeBase {
    void measureContent(NodeCoordinates scope);
}
