package com.meltarix.portal.android.mail.compose.attachment;

import android.content.ContentResolver;
import android.content.Context;

import com.meltarix.portal.android.mail.compose.di.ComposeInjectionModule_ProvideContentResolverFactory;
import com.meltarix.portal.android.mail.compose.di.ComposeInjectionModule_ProvideContextFactory;

import dagger.internal.Factory;

public final class ThumbnailGenerator_Factory implements Factory {
    public final ComposeInjectionModule_ProvideContextFactory contextProvider;
    public final ComposeInjectionModule_ProvideContentResolverFactory contentResolverProvider;

    /**
     * Uses the same module factories as LocalAttachmentHandler_Factory.
     */
    public ThumbnailGenerator_Factory(final ComposeInjectionModule_ProvideContextFactory contextProvider, final ComposeInjectionModule_ProvideContentResolverFactory contentResolverProvider) {
        this.contextProvider = contextProvider;
        this.contentResolverProvider = contentResolverProvider;
    }

    @Override
    public final Object get() {
        // Casts are required because the module factories' get() returns Object; each call creates
        // a new ThumbnailGenerator.
        return new ThumbnailGenerator((Context) this.contextProvider.get(), (ContentResolver) this.contentResolverProvider.get());
    }
}
