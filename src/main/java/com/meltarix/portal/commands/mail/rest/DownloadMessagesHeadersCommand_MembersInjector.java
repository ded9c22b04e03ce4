/*
 * Fills the three dependency fields of an already constructed DownloadMessagesHeadersCommand from
 * injected providers. A component gets an injector through create and then calls injectMembers.
 * That call asks each provider for a value and hands it to one static setter per field, in the
 * order mail communicator, folder repository, crash manager. The static setters can also be called
 * directly with ready values, which skips the providers.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DownloadMessagesHeadersCommand_MembersInjector implements MembersInjector<DownloadMessagesHeadersCommand> {
  /**
   * This is held as a provider rather than a value so that each injectMembers call fetches the
   * dependency at that moment, following whatever scoping the component gave the binding.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public DownloadMessagesHeadersCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  public static MembersInjector<DownloadMessagesHeadersCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new DownloadMessagesHeadersCommand_MembersInjector(mailCommunicatorProvider, folderRepositoryProvider, crashManagerProvider);
  }

  @Override
  public void injectMembers(DownloadMessagesHeadersCommand instance) {
    // Values are fetched one by one, each just before its assignment. If a later get() throws, the
    // fields set earlier stay set and the rest keep their previous values.
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
  }

  /**
   * The annotation names the target field. The assignment in the body needs that field to be
   * reachable from this package, so it cannot be private in the command.
   */
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(DownloadMessagesHeadersCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand.folderRepository")
  public static void injectFolderRepository(DownloadMessagesHeadersCommand instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand.crashManager")
  public static void injectCrashManager(DownloadMessagesHeadersCommand instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }
}
