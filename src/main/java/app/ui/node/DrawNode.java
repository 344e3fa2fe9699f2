/*
 * Modifier node that draws onto a CanvasScope; onReset does nothing unless overridden.
 */
package app.ui.node;

import drawing.CanvasScope;

public interface DrawNode extends ModifierNodeBase {
    void draw(CanvasScope canvas);

    default void onReset() {}
}
