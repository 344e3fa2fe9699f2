/*
 * Node whose attached flag is true between S1 and T1 calls; it starts false and prints as <tail>.
 */
package app.ui.node;

import androidx.compose.ui.d_2.c_2;

public final class TailNode extends c_2 {
    private boolean attached;

    public TailNode() {
        Y1(0);
    }

    @Override
    public void S1() {
        attached = true;
    }

    @Override
    public void T1() {
        attached = false;
    }

    public final boolean isAttached() {
        return attached;
    }

    @Override
    public String toString() {
        return "<tail>";
    }
}
