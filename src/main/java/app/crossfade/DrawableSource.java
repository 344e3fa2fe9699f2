/*
 * Image callback that can also hand out a Drawable.
 */
package app.crossfade;

import android.graphics.drawable.Drawable;
import app.image.ImageCallback;

public interface DrawableSource extends ImageCallback {
    Drawable getDrawable();
}
