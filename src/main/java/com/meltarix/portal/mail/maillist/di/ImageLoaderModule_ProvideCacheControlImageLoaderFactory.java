/*
 * Supplies a Coil ImageLoader by pulling a Context from its provider and handing it to
 * ImageLoaderModule.provideCacheControlImageLoader, with no null check or caching of its own.
 */
package com.meltarix.portal.mail.maillist.di;

import android.content.Context;

import coil3.ImageLoader;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImageLoaderModule_ProvideCacheControlImageLoaderFactory implements Factory<ImageLoader> {
    public final ImageLoaderModule module;

    public final Provider<Context> contextProvider;

    public ImageLoaderModule_ProvideCacheControlImageLoaderFactory(ImageLoaderModule imageLoaderModule, Provider<Context> provider) {
        this.module = imageLoaderModule;
        this.contextProvider = provider;
    }

    @Override
    public ImageLoader get() {
        // The Context lookup and the module call both run on every get(), so repeated calls may
        // build separate loaders unless the binding is scoped.
        return module.provideCacheControlImageLoader(contextProvider.get());
    }
}
