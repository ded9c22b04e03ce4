/*
 * Owns one on-disk SimpleCache stored in a cloud_video_cache folder under the app cache directory,
 * capped by least-recently-used eviction, which LruCacheDataSourceFactory reads through.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public final class VideoCacheProvider {

    public final File videoCacheDir;
    public final SimpleCache cacheInstance;

    public VideoCacheProvider(Context context) {
        // 20 * 1024 * 1024 = 20,971,520 bytes (20 MiB); past this, the evictor drops the least
        // recently used cached spans.
        long maxCacheSizeInBytes = 20 * 1024 * 1024L;
        videoCacheDir = new File(context.getCacheDir(), "cloud_video_cache");
        final LeastRecentlyUsedCacheEvictor evictor =
                new LeastRecentlyUsedCacheEvictor(maxCacheSizeInBytes);
        cacheInstance = new SimpleCache(videoCacheDir, evictor);
    }
}
