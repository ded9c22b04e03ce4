/*
 * Keeps one process-wide in-memory map from URL strings to CachedFile entries, which WebAdView's
 * client reads to answer requests without the network.
 */
package com.velrolia.android.sdk.cache;

import java.util.HashMap;

public final class RamCache {

    public static final RamCache instance = new RamCache();

    public HashMap<String, CachedFile> files;

    private RamCache() {
        files = new HashMap<String, CachedFile>();
    }

}
