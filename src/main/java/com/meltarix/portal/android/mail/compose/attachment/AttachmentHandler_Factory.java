/*
 * Assembles an AttachmentHandler from six dependencies: the mail database, a
 * LocalAttachmentHandler, an AttachmentHelper, an AttachmentEntityConverter, a ThumbnailGenerator
 * and the compose module plugin. The constructor only stores the providers, and nothing is
 * resolved until get runs. The static create helper and the constructor take the same six
 * providers in the same order.
 */
package com.meltarix.portal.android.mail.compose.attachment;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.compose.ComposeModule;
import com.meltarix.portal.entity.AttachmentHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AttachmentHandler_Factory implements Factory {
    public final Provider<MailDatabase> mailDatabaseProvider;
    public final Provider<LocalAttachmentHandler> localAttachmentHandlerProvider;
    public final Provider<AttachmentHelper> attachmentHelperProvider;
    public final Provider<AttachmentEntityConverter> converterProvider;
    public final Provider<ThumbnailGenerator> thumbnailGeneratorProvider;
    /**
     * Provider of the plugin type nested in ComposeModule. It is handed to the handler as the last
     * constructor argument.
     */
    public final Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider;

    public AttachmentHandler_Factory(
        final Provider<MailDatabase> mailDatabaseProvider,
        final Provider<LocalAttachmentHandler> localAttachmentHandlerProvider,
        final Provider<AttachmentHelper> attachmentHelperProvider,
        final Provider<AttachmentEntityConverter> converterProvider,
        final Provider<ThumbnailGenerator> thumbnailGeneratorProvider,
        final Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider
    ) {
        // These fields are read only in get. Creating the factory therefore never touches the
        // database, the plugin or any other dependency.
        this.mailDatabaseProvider = mailDatabaseProvider;
        this.localAttachmentHandlerProvider = localAttachmentHandlerProvider;
        this.attachmentHelperProvider = attachmentHelperProvider;
        this.converterProvider = converterProvider;
        this.thumbnailGeneratorProvider = thumbnailGeneratorProvider;
        this.composeModulePluginProvider = composeModulePluginProvider;
    }

    /**
     * Returns a new factory each call. The parameter order mirrors the constructor, which in turn
     * mirrors the order AttachmentHandler expects in get.
     */
    public static AttachmentHandler_Factory create(
        final Provider<MailDatabase> mailDatabaseProvider,
        final Provider<LocalAttachmentHandler> localAttachmentHandlerProvider,
        final Provider<AttachmentHelper> attachmentHelperProvider,
        final Provider<AttachmentEntityConverter> converterProvider,
        final Provider<ThumbnailGenerator> thumbnailGeneratorProvider,
        final Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider) {
        return new AttachmentHandler_Factory(mailDatabaseProvider, localAttachmentHandlerProvider,
                attachmentHelperProvider, converterProvider, thumbnailGeneratorProvider, composeModulePluginProvider);
    }

    @Override
    public final Object get() {
        // Each call builds a new handler; every argument is fetched from its provider then, so
        // their scoping decides whether instances are shared.
        return new AttachmentHandler(this.mailDatabaseProvider.get(),
                this.localAttachmentHandlerProvider.get(),
                this.attachmentHelperProvider.get(),
                this.converterProvider.get(),
                this.thumbnailGeneratorProvider.get(),
                this.composeModulePluginProvider.get()
        );
    }
}
