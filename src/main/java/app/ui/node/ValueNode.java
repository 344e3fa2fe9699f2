/*
 * Modifier node that exposes a single value of any type.
 */
package app.ui.node;

public interface ValueNode extends ModifierNodeBase {
    Object getValue();
}
