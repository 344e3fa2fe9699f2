/*
 * Routes one stored ImageResult to a DrawableSource callback. dispatch checks the result's type
 * and calls onSuccess or onError, while the nested Factory is the DispatcherFactory that builds
 * these dispatchers.
 */
package app.crossfade;

import app.request.ErrorResult;
import app.request.ImageReady;
import app.request.ImageResult;

public final class ImageResultDispatcher implements Dispatcher {
    private final DrawableSource callback;
    private final ImageResult state;

    public ImageResultDispatcher(DrawableSource callback, ImageResult state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public void dispatch() {
        ImageResult state = this.state;
        // Ready results report success with their image, and error results report failure with the
        // state's image; any other result type triggers no callback.
        if (state instanceof ImageReady) {
            this.callback.onSuccess(((ImageReady) state).getImage());
        } else if (state instanceof ErrorResult) {
            this.callback.onError(state.getImage());
        }
    }

    public static final class Factory implements DispatcherFactory {
        @Override
        public Dispatcher create(DrawableSource callback, ImageResult state) {
            return new ImageResultDispatcher(callback, state);
        }

        // Stateless: every instance is equal to every other.
        @Override
        public boolean equals(Object other) {
            return other instanceof Factory;
        }

        @Override
        public int hashCode() {
            // Returning the class hash keeps hashCode consistent with equals, since all Factory
            // instances compare equal.
            return Factory.class.hashCode();
        }
    }
}
