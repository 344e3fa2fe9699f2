/*
 * Builds load data for Uri models by pairing a U2.b_2 key for the Uri with the result of A2.c_2.e,
 * but only when A2.b_2.d accepts the requested width and height. A2.b_2.a decides which Uris it
 * handles, and the Factory hands each new loader the context it was built with.
 */
package app.loader;

import F2.n_2;
import F2.o_2;
import F2.r_2;

import android.content.Context;
import android.net.Uri;

import z2.h_2;

/**
 * Loads {@link Uri} models for the requested size when {@code A2.b_2} accepts them.
 */
public class ContentUriLoader implements n_2 {
    /**
     * Holds the application context rather than the context passed in.
     */
    private final Context appContext;

    public ContentUriLoader(Context context) {
        appContext = context.getApplicationContext();
    }

    public static class Factory implements o_2 {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public n_2 c(r_2 multiFactory) {
            return new ContentUriLoader(context);
        }

    }

    @Override
    public a_2 a(Object model, int width, int height, h_2 options) {
        return buildLoadData((Uri) model, width, height, options);
    }

    @Override
    public boolean b(Object model) {
        return handles((Uri) model);
    }

    public a_2 buildLoadData(Uri uri, int width, int height, h_2 options) {
        // Null here means this loader gives no load data for that size.
        if (!A2.b_2.d(width, height)) {
            return null;
        }

        return new a_2(
                new U2.b_2(uri), A2.c_2.e(appContext, uri));
    }

    public boolean handles(Uri uri) {
        return A2.b_2.a(uri);
    }
}
