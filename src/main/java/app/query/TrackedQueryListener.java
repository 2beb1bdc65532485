/*
 * Declares the callbacks a tracked-query store receives: marking a query active, inactive or
 * complete; setting or updating its key sets; saving, applying and removing overwrite and merge
 * writes by write id; loading a cache snapshot per query; and running a Callable.
 */
package app.query;

import java.util.HashSet;
import java.util.concurrent.Callable;

import cache.CacheEntry;
import cache.CacheKey;

import remote.RemoteFetcher;

import request.RequestOptions;

import snapshot.CacheSnapshot;

public interface TrackedQueryListener {
    void markActive(RequestOptions query);

    void updateKeys(RequestOptions query, HashSet added, HashSet removed);

    void saveOverwrite(CacheKey key, RemoteFetcher value, long writeId);

    void updateCache(RequestOptions query, RemoteFetcher value);

    void removeWrite(long writeId);

    void saveMerge(long writeId, CacheEntry entry, CacheKey key);

    CacheSnapshot loadCache(RequestOptions query);

    void applyMerge(CacheKey key, CacheEntry entry);

    void mergeCache(CacheKey key, CacheEntry entry);

    void applyOverwrite(CacheKey key, RemoteFetcher value);

    void markInactive(RequestOptions query);

    void setKeys(RequestOptions query, HashSet keys);

    /**
     * The raw Callable and the Object return leave the result type to callers.
     */
    Object runTask(Callable task);

    void markComplete(RequestOptions query);
}
