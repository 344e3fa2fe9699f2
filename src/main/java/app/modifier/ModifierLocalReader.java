/*
 * ModifierLocal lookup for modifier nodes. findLocal starts at getNode().M1() and follows repeated
 * M1() calls, then moves to each parent LayoutNodeChildren in turn. It returns the first value
 * offered by a reader's getDefaultProvider(). Only nodes whose K1() bits meet the kindMask(32)
 * mask are examined, and delegating nodes are expanded into their matching delegates with a small
 * stack. If no provider answers, the key's defaultFactory supplies the value.
 */
package app.modifier;

import androidx.compose.ui.d_2.c_2;
import androidx.compose.ui.node.a_2;

import app.collection.NodeVector;
import app.ui.node.DelegatingNode;
import app.ui.node.LayoutNodeChildren;
import app.ui.node.ModifierNodeBase;
import app.ui.node.NodeKindMask;
import app.ui.node.NodeTraversal;

public interface ModifierLocalReader extends ModifierLocalLookup, ModifierNodeBase {
    /**
     * findLocal asks this method on every reader it reaches, so overriding it is how a reader
     * offers values.
     */
    default ModifierLocalProvider getDefaultProvider() {
        return ModifierLocalDefaults.NO_PROVIDER;
    }

    @Override // app.modifier.ModifierLocalLookup
    default Object findLocal(ModifierLocal local) {
        // Lookup requires getNode().P1() to be true; otherwise it fails at once with
        // IllegalArgumentException.
        if (!getNode().P1()) {
            throw new IllegalArgumentException("ModifierLocal accessed from an unattached node".toString());
        }
        int mask = NodeKindMask.kindMask(32);
        if (!getNode().P1()) {
            throw new IllegalStateException("visitAncestors called on an unattached node".toString());
        }
        c_2 current = getNode().M1();
        LayoutNodeChildren layoutNodeChildrens = NodeTraversal.layoutNodeChildrenOf(this);
        while (layoutNodeChildrens != null) {
            // A whole level is skipped unless its getNodes().k().F1() shares bits with the mask.
            if ((layoutNodeChildrens.getNodes().k().F1() & mask) != 0) {
                while (current != null) {
                    if ((current.K1() & mask) != 0) {
                        c_2 cSElf = current;
                        NodeVector stack = null;
                        while (cSElf != null) {
                            // A reader is only asked for the key; because of the else-if, the
                            // delegates of a reader are never expanded.
                            if (cSElf instanceof ModifierLocalReader) {
                                ModifierLocalReader modifierLocalNode = (ModifierLocalReader) cSElf;
                                if (modifierLocalNode.getDefaultProvider().canProvide(local)) {
                                    return modifierLocalNode.getDefaultProvider().provideFor(local);
                                }
                            } else if ((cSElf.K1() & mask) != 0 && (cSElf instanceof DelegatingNode)) {
                                c_2 delegateNode = ((DelegatingNode) cSElf).getDelegate();
                                int delegateCount = 0;
                                // With three matching delegates A, B and C, A first becomes cSElf;
                                // on B both A and B are pushed, then C is pushed, so the stack
                                // holds A, B, C and cSElf is null.
                                while (delegateNode != null) {
                                    if ((delegateNode.K1() & mask) != 0) {
                                        delegateCount++;
                                        if (delegateCount == 1) {
                                            cSElf = delegateNode;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector(new c_2[16], 0);
                                            }
                                            if (cSElf != null) {
                                                stack.add(cSElf);
                                                cSElf = null;
                                            }
                                            stack.add(delegateNode);
                                        }
                                    }
                                    delegateNode = delegateNode.G1();
                                }
                                // a single matching delegate is visited next without touching the stack
                                if (delegateCount == 1) {
                                    continue;
                                }
                            }
                            // The walk for the current node ends once popNext yields null.
                            cSElf = NodeTraversal.popNext(stack);
                        }
                    }
                    current = current.M1();
                }
            }
            layoutNodeChildrens = layoutNodeChildrens.getParent();
            a_2 aCNodes = layoutNodeChildrens == null ? null : layoutNodeChildrens.getNodes();
            // The next level restarts from its getNodes().o() node, or stops when there is no
            // parent.
            current = aCNodes != null ? aCNodes.o() : null;
        }
        // Reached only when no reader on any level could provide the key.
        return local.defaultFactory().invoke();
    }
}
