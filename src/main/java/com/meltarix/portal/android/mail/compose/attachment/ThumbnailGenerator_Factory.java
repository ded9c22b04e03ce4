/*
 * Produces ThumbnailGenerator instances from a Context and a ContentResolver supplied through
 * Dagger providers.
 */
package com.meltarix.portal.android.mail.compose.attachment;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThumbnailGenerator_Factory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<ContentResolver> contentResolverProvider;

    public ThumbnailGenerator_Factory(final Provider<Context> contextProvider, final Provider<ContentResolver> contentResolverProvider) {
        this.contextProvider = contextProvider;
        this.contentResolverProvider = contentResolverProvider;
    }

    /**
     * Equivalent to the constructor. A new factory is made per call.
     */
    public static ThumbnailGenerator_Factory create(Provider<Context> contextProvider, Provider<ContentResolver> contentResolverProvider) {
        return new ThumbnailGenerator_Factory(contextProvider, contentResolverProvider);
    }

    @Override
    public final Object get() {
        // Both providers are queried on each get, so every ThumbnailGenerator receives whatever
        // objects their bindings return at that moment.
        return new ThumbnailGenerator(this.contextProvider.get(), this.contentResolverProvider.get());
    }
}
