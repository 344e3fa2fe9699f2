/*
 * Declares a closeable cache store keyed by CacheKey, covering bulk reads and writes, lookups,
 * queries, per-key timestamps and cleanup.
 */
package app.data;

import java.io.Closeable;

import app.cache.CacheKey;
import app.cache.QueryOptions;

/**
 * As a Closeable, callers close it when finished.
 */
public interface KeyValueStore extends Closeable {
    Iterable getAll();

    void deleteAll(Iterable iterable);

    boolean contains(CacheKey cacheKey);

    RowCursor query(CacheKey cacheKey, QueryOptions queryOptions);

    int cleanUp();

    long getTimestamp(CacheKey key);

    void putAll(Iterable records);

    void setTimestamp(CacheKey cacheKey, long timestamp);

    Iterable getRelated(CacheKey cacheKey);
}
