/*
 * Fills the three dependency fields of a DownloadAttachmentThumbnailCommand: a mail provider
 * client, an Android Context and a mail communicator source. The providers given to the
 * constructor or to create are kept for the injector's lifetime. Each injectMembers call fetches
 * one value per provider and routes it through the static setter for that field.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DownloadAttachmentThumbnailCommand_MembersInjector implements MembersInjector<DownloadAttachmentThumbnailCommand> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Context> contextProvider;

  /**
   * Wraps a MailCommunicatorProvider; only the unwrapped value reaches the command.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public DownloadAttachmentThumbnailCommand_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider, Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.contextProvider = contextProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<DownloadAttachmentThumbnailCommand> create(
      Provider<MailProviderClient> mailProviderClientProvider, Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new DownloadAttachmentThumbnailCommand_MembersInjector(mailProviderClientProvider, contextProvider, mailCommunicatorProvider);
  }

  /**
   * Sets the client, then the Context, then the communicator. If fetching the Context throws, the
   * client is already assigned and the communicator field is left untouched.
   */
  @Override
  public void injectMembers(DownloadAttachmentThumbnailCommand instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectContext(instance, contextProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  /**
   * Can be used on its own to set this one field; the annotation records which field of the
   * command it writes.
   */
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand.mailProviderClient")
  public static void injectMailProviderClient(DownloadAttachmentThumbnailCommand instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  /**
   * A plain assignment, so a second call replaces the earlier Context.
   */
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand.context")
  public static void injectContext(DownloadAttachmentThumbnailCommand instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(DownloadAttachmentThumbnailCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
