/*
 * TreeSet ordered by the given comparator; size is final and returns countNodes, which reads the
 * TreeSet size.
 */
package app.ui.node;

import java.util.Comparator;
import java.util.TreeSet;

public final class SortedNodeSet extends TreeSet {
    public SortedNodeSet(Comparator comparator) {
        super(comparator);
    }

    public int countNodes() {
        return super.size();
    }

    @Override
    public final int size() {
        return countNodes();
    }
}
