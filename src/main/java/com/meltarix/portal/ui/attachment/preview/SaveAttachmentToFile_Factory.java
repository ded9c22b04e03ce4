/*
 * Dagger factory for SaveAttachmentToFile, which needs the attachment repository, a context and
 * the mail command factory. The constructor keeps the three providers, and get() pulls one value
 * from each of them every time it runs.
 */
package com.meltarix.portal.ui.attachment.preview;

import android.content.Context;

import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.repositories.AttachmentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SaveAttachmentToFile_Factory implements Factory {
  public final Provider<AttachmentRepository> attachmentRepositoryProvider;

  public final Provider<Context> contextProvider;

  public final Provider<CommandFactory> commandFactoryProvider;

  public SaveAttachmentToFile_Factory(Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Context> contextProvider, Provider<CommandFactory> commandFactoryProvider) {
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.contextProvider = contextProvider;
    this.commandFactoryProvider = commandFactoryProvider;
  }

  @Override
  public final Object get() {
    // No instance is cached here; repeated calls yield distinct SaveAttachmentToFile objects.
    return new SaveAttachmentToFile(attachmentRepositoryProvider.get(), contextProvider.get(), commandFactoryProvider.get());
  }
}
