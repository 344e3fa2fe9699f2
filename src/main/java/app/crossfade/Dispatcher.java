/*
 * Contract for delivering an image request's result to a DrawableSource; DispatcherFactory pairs a
 * callback with a result, and DEFAULT yields ImageResultDispatcher instances.
 */
package app.crossfade;

import app.request.ImageResult;

public interface Dispatcher {
    void dispatch();

    public static interface DispatcherFactory {
        InstanceHolder HOLDER = InstanceHolder.INSTANCE;
        DispatcherFactory DEFAULT = new ImageResultDispatcher.Factory();

        Dispatcher create(DrawableSource callback, ImageResult state);

        public static final class InstanceHolder {
            /**
             * Sole instance, since the private constructor blocks any other.
             */
            static final InstanceHolder INSTANCE = new InstanceHolder();

            private InstanceHolder() {
            }
        }
    }
}
