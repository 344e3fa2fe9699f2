/*
 * Abstract L0_2 base whose subclasses must implement draw, getModifier, setPaint and setTextStyle.
 */
package app.ui.layout;

import M.L0_2;

import r0.q_2;

import z0.E_2;

public abstract class DrawableNodeBase implements L0_2 {
    public abstract void draw(g0.f_2 drawScope);

    public abstract androidx.compose.ui.d_2 getModifier();

    public abstract void setPaint(q_2 paint);

    public abstract void setTextStyle(E_2 textStyle);
}
