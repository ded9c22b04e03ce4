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
     * An image loader that fetches over OkHttp and also decodes SVG. The cache-control strategy
     * lives in a library that the registry does not serve, so Coil's default strategy applies.
     */
    fun provideCacheControlImageLoader(context: Context): ImageLoader =
        ImageLoader.Builder(context)
            .components {
                add(OkHttpNetworkFetcherFactory())
                add(SvgDecoder.Factory())
            }
            .build()
}
