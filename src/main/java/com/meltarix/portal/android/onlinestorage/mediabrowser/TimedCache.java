package com.meltarix.portal.android.onlinestorage.mediabrowser;

import android.util.LruCache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A hybrid Cache Storing contents based on a LRUCache.
 * The map automatically evicts entries if they are pushed out of the LRU.
 * Additionally every entry can have an expiration time.
 */
public final class TimedCache<K,V> {
    /**
     * Holds at most 50 entries. An LRU eviction does not clear the matching timeMap entry.
     */
    public final LruCache lruCache = new LruCache<>(50);
    public final ConcurrentHashMap<Object, Long> timeMap = new ConcurrentHashMap<>();

    /**
     * Entries stamped before minTimeMillis are removed and yield null. A key whose value the LRU
     * evicted also yields null.
     */
    public final V getIfNotExpired(long minTimeMillis, K cacheKey) {
        synchronized (this) {
            if (!timeMap.containsKey(cacheKey)) {
                return null;
            } else if (timeMap.get(cacheKey) < minTimeMillis) {
                synchronized (this) {
                    lruCache.remove(cacheKey);
                    timeMap.remove(cacheKey);
                }
                return null;
            } else {
                return (V) lruCache.get(cacheKey);
            }
        }
    }
}
