package com.meltarix.portal.mail.maillist.di;

import android.content.Context;

import coil3.ComponentRegistry;
import coil3.ImageLoader;
import coil3.Uri;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import coil3.svg.SvgDecoder;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.JvmClassMappingKt;

import okhttp3.OkHttpClient;

/**
 * Builds a new Coil ImageLoader on every get(); nothing here caches it, so sharing one loader
 * depends on how this binding is scoped.
 */
public final class ImageLoaderModule_ProvideCacheControlImageLoaderFactory implements Factory {
    public final Provider<Context> contextProvider;

    public ImageLoaderModule_ProvideCacheControlImageLoaderFactory(ImageLoaderModule imageLoaderModule, Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        Provider<Context> provider = this.contextProvider;
        Context context = provider.get();
        // getClass() throws a NullPointerException here if the provider yields a null context,
        // before the builder ever sees it.
        context.getClass();
        ImageLoader.Builder builder = new ImageLoader.Builder(context);
        ComponentRegistry.Builder builder2 = new ComponentRegistry.Builder();
        // The OkHttp network fetcher is registered for coil3.Uri data only, so other data types
        // are not served by it. The cache-control strategy library is not served, so Coil's
        // default cache strategy applies.
        builder2.add(OkHttpNetworkFetcher.factory(new OkHttpClient()),
                JvmClassMappingKt.getKotlinClass(Uri.class));
        builder2.add(new SvgDecoder.Factory());
        // This replaces the builder's registry, so every component has to be added to builder2
        // before this line or it is lost.
        builder.components(builder2.build());
        return builder.build();
    }
}
