package com.meltarix.portal.mail.maillist.di

import android.content.Context
import coil3.ImageLoader
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.svg.SvgDecoder

/**
 * Declares no constructor parameters, so it carries no state.
 */
class ImageLoaderModule {

    /**
     * An image loader that fetches over OkHttp, following HTTP cache-control headers, and also
     * decodes SVG.
     */
    fun provideCacheControlImageLoader(context: Context): ImageLoader =
        ImageLoader.Builder(context)
            .components {
                add(OkHttpNetworkFetcherFactory(cacheStrategy = ImageLoaderCacheStrategyFactory()))
                add(SvgDecoder.Factory())
            }
            .build()
}
