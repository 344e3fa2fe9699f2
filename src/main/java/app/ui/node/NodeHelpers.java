/*
 * Static helpers for element lookup, node state reset and node bounds.
 */
package app.ui.node;

import androidx.compose.ui.d_2.c_2;

import geometry.Bounds;
import layout.LayoutBounds;
import lookup.Element;
import lookup.ElementKind;
import lookup.ElementSearch;

public abstract class NodeHelpers {
    public static final boolean hasElementOfKind(Element element) {
        return ElementSearch.find(element, ElementKind.Companion.defaultKind()) != null;
    }

    public static final void resetNodeState(NodeHandle handle) {
        NodeTraversal.nodeOf(handle).resetState();
    }

    /**
     * Returns empty bounds when node.T0().P1() is false; otherwise takes the nearest node matching
     * mask 8, giving LayoutBounds.boundsOf it when includeTail is false and its own localBounds
     * when true.
     */
    public static final Bounds getNodeBounds(c_2 node, boolean includeTail) {
        if (!node.T0().P1()) {
            return Bounds.Companion.empty();
        }
        if (!includeTail) {
            return LayoutBounds.boundsOf(NodeTraversal.findNearest(node, NodeKindMask.mask(8)));
        }
        return NodeTraversal.findNearest(node, NodeKindMask.mask(8)).localBounds();
    }
}
