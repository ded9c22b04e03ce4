/*
 * Builds AttachmentEntityConverter objects from an AttachmentHelper and a ThumbnailGenerator. Both
 * are drawn from their providers when get is called, not when the factory is made.
 */
package com.meltarix.portal.android.mail.compose.attachment;

import com.meltarix.portal.entity.AttachmentHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AttachmentEntityConverter_Factory implements Factory {
    public final Provider<AttachmentHelper> attachmentHelperProvider;
    public final Provider<ThumbnailGenerator> thumbnailGeneratorProvider;

    public AttachmentEntityConverter_Factory(
        final Provider<AttachmentHelper> attachmentHelperProvider,
        final Provider<ThumbnailGenerator> thumbnailGeneratorProvider
    ) {
        this.attachmentHelperProvider = attachmentHelperProvider;
        this.thumbnailGeneratorProvider = thumbnailGeneratorProvider;
    }

    /**
     * Same as the constructor. Each call creates a new factory holding the two given providers.
     */
    public static AttachmentEntityConverter_Factory create(Provider<AttachmentHelper> attachmentHelperProvider,
            Provider<ThumbnailGenerator> thumbnailGeneratorProvider) {
        return new AttachmentEntityConverter_Factory(attachmentHelperProvider, thumbnailGeneratorProvider);
    }

    @Override
    public final Object get() {
        // Argument order must match the converter's constructor: helper first, then thumbnail
        // generator.
        return new AttachmentEntityConverter(this.attachmentHelperProvider.get(), this.thumbnailGeneratorProvider.get());
    }
}
