package com.meltarix.portal.android.mail.compose.attachment;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.compose.di.ComposeInjectionModule_ProvideMailDatabaseFactory;
import com.meltarix.portal.android.mail.compose.di.ComposeInjectionModule_ProvideModulePluginFactory;
import com.meltarix.portal.entity.AttachmentHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Argument order in get() must match the AttachmentHandler constructor: database, local handler,
 * helper, converter, thumbnail generator, module plugin.
 */
public final class AttachmentHandler_Factory implements Factory {
    public final ComposeInjectionModule_ProvideMailDatabaseFactory mailDatabaseProvider;
    public final Provider<LocalAttachmentHandler> localAttachmentHandlerProvider;
    public final Provider<AttachmentHelper> attachmentHelperProvider;
    public final AttachmentEntityConverter_Factory converterProvider;
    public final Provider<ThumbnailGenerator> thumbnailGeneratorProvider;
    public final ComposeInjectionModule_ProvideModulePluginFactory composeModulePluginProvider;

    public AttachmentHandler_Factory(
        final ComposeInjectionModule_ProvideMailDatabaseFactory mailDatabaseProvider,
        final Provider<LocalAttachmentHandler> localAttachmentHandlerProvider,
        final Provider<AttachmentHelper> attachmentHelperProvider,
        final AttachmentEntityConverter_Factory converterProvider,
        final Provider<ThumbnailGenerator> thumbnailGeneratorProvider,
        final ComposeInjectionModule_ProvideModulePluginFactory composeModulePluginProvider
    ) {
        this.mailDatabaseProvider = mailDatabaseProvider;
        this.localAttachmentHandlerProvider = localAttachmentHandlerProvider;
        this.attachmentHelperProvider = attachmentHelperProvider;
        this.converterProvider = converterProvider;
        this.thumbnailGeneratorProvider = thumbnailGeneratorProvider;
        this.composeModulePluginProvider = composeModulePluginProvider;
    }

    @Override
    public final Object get() {
        // Casts are needed where a concrete factory is held, since its get() returns Object. The
        // module plugin comes from the static provideModulePlugin called with the module itself,
        // so composeModulePluginProvider.get() is not used.
        return new AttachmentHandler((MailDatabase) this.mailDatabaseProvider.get(),
                this.localAttachmentHandlerProvider.get(),
                this.attachmentHelperProvider.get(),
                (AttachmentEntityConverter) this.converterProvider.get(),
                this.thumbnailGeneratorProvider.get(),
                ComposeInjectionModule_ProvideModulePluginFactory.provideModulePlugin(this.composeModulePluginProvider.module)
        );
    }
}
