/*
 * Builds the app's Coil image loader with SVG decoding added.
 */
package com.meltarix.portal

import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import coil3.svg.SvgDecoder

class CoilImageLoaderFactory(private val application: MailApplication) : SingletonImageLoader.Factory {
    override fun newImageLoader(context: PlatformContext): ImageLoader {
        // Built from the application rather than the passed context, and each call makes a fresh
        // loader.
        val loader = ImageLoader.Builder(application).components {
            add(SvgDecoder.Factory())
        }.build()

        return loader
    }
}
