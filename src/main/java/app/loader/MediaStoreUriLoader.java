/*
 * Builds load data for Uri models by pairing a U2.b_2 key with the result of A2.c_2.f. It does so
 * only when A2.b_2.d accepts the size and the I_2.d option holds -1. A2.b_2.c picks the Uris it
 * handles.
 */
package app.loader;

import F2.n_2;
import F2.o_2;
import F2.r_2;

import I2.I_2;

import android.content.Context;
import android.net.Uri;

import z2.h_2;

/**
 * Loads {@link Uri} models when the {@code I2.I_2.d} option is -1.
 */
public class MediaStoreUriLoader implements n_2 {
    private final Context appContext;

    public MediaStoreUriLoader(Context context) {
        appContext = context.getApplicationContext();
    }

    public static class Factory implements o_2 {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public n_2 c(r_2 multiFactory) {
            return new MediaStoreUriLoader(context);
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
        // Either check failing gives null: for example, an I_2.d value of 1000, or no value at
        // all, yields no load data.
        if (!A2.b_2.d(width, height) || !isUnknownSize(options)) {
            return null;
        }

        return new a_2(
                new U2.b_2(uri), A2.c_2.f(appContext, uri));
    }

    private boolean isUnknownSize(h_2 options) {
        Long size = (Long) options.c(I_2.d);
        // A missing option counts as not -1; the null check comes first because comparing a null
        // Long with -1 would unbox it and throw.
        return size != null && size == -1;
    }

    public boolean handles(Uri uri) {
        return A2.b_2.c(uri);
    }
}
