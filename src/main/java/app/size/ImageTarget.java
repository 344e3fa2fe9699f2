/*
 * Loader that also exposes the View it is tied to.
 */
package app.size;

import android.view.View;

public interface ImageTarget extends ImageLoader {
    View getView();
}
