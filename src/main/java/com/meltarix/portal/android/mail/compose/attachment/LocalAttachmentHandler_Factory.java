/*
 * Builds a LocalAttachmentHandler from a Context, a ContentResolver, a
 * SurreptitiousIntentShareDetector, a ThumbnailGenerator and an AttachmentHelper, plus a file
 * wrapper and a URI parser. The factory keeps seven providers. get resolves the first five per
 * call and passes the static FileWrapper.INSTANCE and UriParser.INSTANCE objects in the last two
 * positions. create mirrors the constructor with the same parameter order.
 */
package com.meltarix.portal.android.mail.compose.attachment;

import android.content.ContentResolver;
import android.content.Context;

import com.meltarix.portal.android.mail.compose.attachment.security.SurreptitiousIntentShareDetector;
import com.meltarix.portal.android.mail.compose.helper.FileWrapper;
import com.meltarix.portal.android.mail.compose.helper.UriParser;
import com.meltarix.portal.entity.AttachmentHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalAttachmentHandler_Factory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<ContentResolver> contentResolverProvider;
    public final Provider<SurreptitiousIntentShareDetector> surreptitiousIntentShareDetectorProvider;
    public final Provider<ThumbnailGenerator> thumbnailGeneratorProvider;
    public final Provider<AttachmentHelper> attachmentHelperProvider;
    public final Provider<FileWrapper> fileWrapperProvider;
    public final Provider<UriParser> uriParserProvider;

    /**
     * The constructor only stores the seven providers. Nothing is resolved until get, so the
     * context and resolver bindings are not read when the factory is created.
     */
    public LocalAttachmentHandler_Factory(
        final Provider<Context> contextProvider,
        final Provider<ContentResolver> contentResolverProvider,
        final Provider<SurreptitiousIntentShareDetector> surreptitiousIntentShareDetectorProvider,
        final Provider<ThumbnailGenerator> thumbnailGeneratorProvider,
        final Provider<AttachmentHelper> attachmentHelperProvider,
        final Provider<FileWrapper> fileWrapperProvider,
        final Provider<UriParser> uriParserProvider
    ) {
        this.contextProvider = contextProvider;
        this.contentResolverProvider = contentResolverProvider;
        this.surreptitiousIntentShareDetectorProvider = surreptitiousIntentShareDetectorProvider;
        this.thumbnailGeneratorProvider = thumbnailGeneratorProvider;
        this.attachmentHelperProvider = attachmentHelperProvider;
        this.fileWrapperProvider = fileWrapperProvider;
        this.uriParserProvider = uriParserProvider;
    }

    @Override
    public final Object get() {
        // The five provider-backed arguments are fetched fresh on every call. The file wrapper and
        // URI parser are the same static objects for every handler built here. The argument order
        // must stay in step with LocalAttachmentHandler's constructor.
        return new LocalAttachmentHandler(
            (Context) this.contextProvider.get(),
            (ContentResolver) this.contentResolverProvider.get(),
            this.surreptitiousIntentShareDetectorProvider.get(),
            this.thumbnailGeneratorProvider.get(),
            this.attachmentHelperProvider.get(),
            FileWrapper.INSTANCE,
            UriParser.INSTANCE
        );
    }

    /**
     * Static helper returning a new factory for each call. It accepts all seven providers in the
     * same order as the constructor.
     */
    public static LocalAttachmentHandler_Factory create(
        final Provider<Context> contextProvider,
        final Provider<ContentResolver> contentResolverProvider,
        final Provider<SurreptitiousIntentShareDetector> surreptitiousIntentShareDetectorProvider,
        final Provider<ThumbnailGenerator> thumbnailGeneratorProvider,
        final Provider<AttachmentHelper> attachmentHelperProvider,
        final Provider<FileWrapper> fileWrapperProvider,
        final Provider<UriParser> uriParserProvider) {
        return new LocalAttachmentHandler_Factory(contextProvider, contentResolverProvider,
            surreptitiousIntentShareDetectorProvider, thumbnailGeneratorProvider, attachmentHelperProvider,
            fileWrapperProvider, uriParserProvider);
    }
}
