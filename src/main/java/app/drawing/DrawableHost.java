/*
 * Contract for something that holds a Drawable, its bounds and a presence check.
 */
package app.drawing;

import android.graphics.drawable.Drawable;

public interface DrawableHost {
    void setBounds(int left, int top, int right, int bottom);

    void setDrawable(Drawable drawable);

    boolean hasDrawable();
}
