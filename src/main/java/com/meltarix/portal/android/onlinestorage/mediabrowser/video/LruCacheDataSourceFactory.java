/*
 * Makes data sources that read through the shared SimpleCache held by VideoCacheProvider. Each one
 * wraps a new upstream source from the given factory, so bytes are fetched upstream only when the
 * cache does not hold them.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

public final class LruCacheDataSourceFactory implements DataSource.Factory {

    public final DataSource.Factory upstreamDataSourceFactory;
    public final VideoCacheProvider cacheProvider;

    public LruCacheDataSourceFactory(VideoCacheProvider cacheProvider, DataSource.Factory upstreamDataSourceFactory) {
        this.cacheProvider = cacheProvider;
        this.upstreamDataSourceFactory = upstreamDataSourceFactory;
    }

    @Override
    public DataSource createDataSource() {
        // Every call creates a new upstream source, but all of them share one cache instance.
        return new CacheDataSource(cacheProvider.cacheInstance, upstreamDataSourceFactory.createDataSource());
    }
}
