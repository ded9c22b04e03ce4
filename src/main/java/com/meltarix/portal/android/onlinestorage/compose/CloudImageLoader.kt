/*
 * Builds a Coil ImageLoader for the current Android context and hands it to a Compose subtree
 * through a static composition local. The loader fetches over an OkHttp client whose interceptor
 * adds two headers taken from HeaderProvider to each request. ProvideCloudImageLoader must wrap
 * the tree before any reader uses LocalCloudImageLoader.
 */
package com.meltarix.portal.android.onlinestorage.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

import coil3.ImageLoader
import coil3.network.okhttp.OkHttpNetworkFetcherFactory

import com.meltarix.portal.android.lib.rest.HeaderProvider

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Holds a shared Coil [ImageLoader] whose requests carry the User-Agent and X-UI-APP headers.
 *
 * Must be provided via [ProvideCloudImageLoader] before it is read.
 */
val LocalCloudImageLoader = staticCompositionLocalOf<ImageLoader> {
    // Runs only when no provider is in scope, so a missing wrapper fails with
    // IllegalStateException instead of falling back to another loader.
    error("No CloudImageLoader provided. Wrap your composable tree with ProvideCloudImageLoader {}.")
}

/**
 * Provides [LocalCloudImageLoader] to [content]. The loader is remembered per context.
 */
@Composable
fun ProvideCloudImageLoader(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // Keyed on context: a new context rebuilds HeaderProvider, client and loader, while
    // recomposition with the same context reuses them.
    val imageLoader = remember(context) {
        val headerProvider = HeaderProvider(context)
        // Header values are read from headerProvider inside the interceptor, so each request gets
        // the current values; header() replaces any existing value of that name rather than adding
        // a second one.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(
                Interceptor { chain ->
                    val newRequest = chain.request().newBuilder()
                        .header("User-Agent", headerProvider.userAgent)
                        .header("X-UI-APP", headerProvider.xuiAppHeader)
                        .build()
                    // Proceeding with the rebuilt request means the network call carries both
                    // headers.
                    chain.proceed(newRequest)
                },
            )
            .build()

        ImageLoader.Builder(context)
            .components {
                // The callFactory lambda returns the same client each time, so all fetches share
                // its interceptor and connection pool.
                add(
                    OkHttpNetworkFetcherFactory(
                        callFactory = { okHttpClient },
                    ),
                )
            }
            .build()
    }

    // Because the local is static, a new value recomposes all of content, but that happens only
    // when the context changes.
    CompositionLocalProvider(LocalCloudImageLoader provides imageLoader) {
        content()
    }
}
