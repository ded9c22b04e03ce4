/*
 * Gives a new CacheControlCacheStrategy on each call, so Coil's OkHttp network fetcher follows
 * HTTP cache-control headers.
 */
package com.meltarix.portal.mail.maillist.di

import coil3.network.CacheStrategy
import coil3.network.cachecontrol.CacheControlCacheStrategy

class ImageLoaderCacheStrategyFactory : () -> CacheStrategy {

    override fun invoke() = CacheControlCacheStrategy()
}
