/*
 * Tree applier that turns insert, move, remove and clear edits into calls on LayoutNodeChildren.
 * Removes, moves and top-down inserts act on the current node; clear and up act on the root.
 */
package app.ui.node;

import applier.TreeApplier;

public final class NodeListUpdater extends TreeApplier {
    public NodeListUpdater(LayoutNodeChildren children) {
        super(children);
    }

    @Override
    public void remove(int index, int count) {
        ((LayoutNodeChildren) getCurrent()).removeRange(index, count);
    }

    @Override
    public void insertTopDown(int index, Object instance) {
        insertNode(index, (LayoutNodeChildren) instance);
    }

    @Override
    public void move(int from, int to, int count) {
        ((LayoutNodeChildren) getCurrent()).moveNodes(from, to, count);
    }

    @Override
    public void insertBottomUp(int index, Object instance) {
        // Bottom-up inserts are passed to onNodeInserted, which has an empty body.
        onNodeInserted(index, (LayoutNodeChildren) instance);
    }

    @Override
    public void clear() {
        super.clear();
        OwnerSnapshot ownerSnapshot = ((LayoutNodeChildren) getRoot()).ownerSnapshot();
        // The root may have no owner snapshot; then clear skips the change notice.
        if (ownerSnapshot != null) {
            ownerSnapshot.notifyChanged();
        }
    }

    @Override
    protected void up() {
        ((LayoutNodeChildren) getRoot()).endUpdate();
    }

    public void insertNode(int index, LayoutNodeChildren node) {
        ((LayoutNodeChildren) getCurrent()).insertAt(index, node);
    }

    public void onNodeInserted(int index, LayoutNodeChildren node) {}
}
