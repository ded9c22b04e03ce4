/*
 * Dagger factory that builds an InlineAttachmentDownloader from a command factory and an
 * attachment repository, the two collaborators its download command uses.
 */
package com.meltarix.portal.helper;

import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.repositories.AttachmentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InlineAttachmentDownloader_Factory
    implements Factory<InlineAttachmentDownloader> {
  public final Provider<CommandFactory> commandFactoryProvider;

  public final Provider<AttachmentRepository> attachmentRepositoryProvider;

  public InlineAttachmentDownloader_Factory(Provider<CommandFactory> commandFactoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    this.commandFactoryProvider = commandFactoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
  }

  @Override
  public InlineAttachmentDownloader get() {
    // Both providers are resolved on every call, so each downloader gets the instances the
    // providers return at that moment.
    return new InlineAttachmentDownloader(commandFactoryProvider.get(), attachmentRepositoryProvider.get());
  }
}
