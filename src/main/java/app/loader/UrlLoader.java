/*
 * Adapts java.net.URL models to the loader that the multi-factory returns for F2.h_2 models and
 * InputStream data. Each URL is wrapped in a new F2.h_2, and size and options are passed through
 * unchanged.
 */
package app.loader;

import F2.n_2;
import F2.o_2;
import F2.r_2;

import java.io.InputStream;
import java.net.URL;

import z2.h_2;

/**
 * Loads {@link URL} models by wrapping them in {@link F2.h_2} and delegating to another loader.
 */
public class UrlLoader implements n_2 {
    public static class Factory implements o_2 {
        @Override
        public n_2 c(r_2 multiFactory) {
            return new UrlLoader(multiFactory.d(F2.h_2.class, InputStream.class));
        }

    }

    private final n_2 urlLoader;
    public UrlLoader(n_2 urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public a_2 a(Object model, int width, int height, h_2 options) {
        return buildLoadData((URL) model, width, height, options);
    }

    @Override
    public boolean b(Object model) {
        return handles((URL) model);
    }

    public a_2 buildLoadData(URL model, int width, int height, h_2 options) {
        // Whatever the delegate returns, including null, is returned as is.
        return urlLoader.a(new F2.h_2(model), width, height, options);
    }

    public boolean handles(URL model) {
        return true;
    }
}
