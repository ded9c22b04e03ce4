/*
 * Completes a DownloadAttachmentRestCommand by giving it four collaborators: a mail provider
 * client, an attachment repository, an Android Context and a mail communicator source. Each comes
 * from a Provider kept in a final field. injectMembers pulls one value from each provider and
 * passes it to a static setter that writes the command's field. Values are fetched at injection
 * time, so an injector built once can serve many commands, and each command receives whatever the
 * providers return at that moment.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DownloadAttachmentRestCommand_MembersInjector implements
                MembersInjector<DownloadAttachmentRestCommand> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  /**
   * Whichever Context the command receives is decided by whoever bound this provider, not by this
   * class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public DownloadAttachmentRestCommand_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.contextProvider = contextProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  /**
   * A static factory with the same effect as the constructor, returning the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<DownloadAttachmentRestCommand> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new DownloadAttachmentRestCommand_MembersInjector(mailProviderClientProvider, attachmentRepositoryProvider, contextProvider, mailCommunicatorProvider);
  }

  /**
   * Performs four lookups in declaration order. Nothing guards against null and nothing rolls back
   * earlier assignments when a later get() throws: after a failure on the Context, the client and
   * repository fields are already set while the communicator field is untouched.
   */
  @Override
  public void injectMembers(DownloadAttachmentRestCommand instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
    injectContext(instance, contextProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand.mailProviderClient")
  public static void injectMailProviderClient(DownloadAttachmentRestCommand instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand.attachmentRepository")
  public static void injectAttachmentRepository(DownloadAttachmentRestCommand instance,
      AttachmentRepository attachmentRepository) {
    instance.attachmentRepository = attachmentRepository;
  }

  /**
   * A plain assignment, so calling this after injectMembers replaces the injected Context.
   */
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand.context")
  public static void injectContext(DownloadAttachmentRestCommand instance, Context context) {
    instance.context = context;
  }

  /**
   * The target field holds the MailCommunicatorProvider itself, unwrapped from its javax.inject
   * Provider.
   */
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(DownloadAttachmentRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
