/*
 * Turns F2.h_2 models into load data backed by an HttpUrlFetcher, reading the fetch timeout from
 * the request options under TIMEOUT. Each model first passes through an m_2 cache, so an equal
 * model already seen is reused as both the key and the fetcher's input.
 */
package app.loader;

import F2.m_2;
import F2.n_2;
import F2.o_2;
import F2.r_2;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import z2.h_2;

/**
 * Loads {@link F2.h_2} models through an {@link HttpUrlFetcher}, using the timeout given by {@link #TIMEOUT}.
 */
public class HttpUrlLoader implements n_2 {
    public static final z2.g_2 TIMEOUT =
            z2.g_2.f(
                    "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public static class Factory implements o_2 {
        /**
         * One cache per Factory, shared by every loader that this Factory builds.
         */
        private final m_2 cache = new m_2(500L);

        @Override
        public n_2 c(r_2 multiFactory) {
            return new HttpUrlLoader(cache);
        }

    }

    private final m_2 modelCache;

    public HttpUrlLoader(m_2 modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public n_2.a_2 a(Object model, int width, int height, h_2 options) {
        return buildLoadData((F2.h_2) model, width, height, options);
    }

    @Override
    public boolean b(Object model) {
        return handles((F2.h_2) model);
    }

    public n_2.a_2 buildLoadData(F2.h_2 model, int width, int height, h_2 options) {
        // Reuse an equal model instance from the cache, or cache this one.
        F2.h_2 url = model;
        // A null cache skips the lookup, and the model is used as given.
        if (modelCache != null) {
            url = (F2.h_2) modelCache.a(model, 0, 0);
            if (url == null) {
                // On a miss, the model is stored as its own value under the same 0, 0 arguments
                // that the lookup used.
                modelCache.b(model, 0, 0, model);
                url = model;
            }
        }
        // The option value is unboxed to int before it reaches the fetcher.
        int timeout = (Integer) options.c(TIMEOUT);
        return new n_2.a_2(url, new HttpUrlFetcher(url, timeout));
    }

    public boolean handles(F2.h_2 model) {
        // Always load URLs
        return true;
    }
}
