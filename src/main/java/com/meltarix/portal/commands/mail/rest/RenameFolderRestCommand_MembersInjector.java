/*
 * Assigns the mail communicator, preferences and folder repository fields of a
 * RenameFolderRestCommand that already exists. create stores three providers. Each injectMembers
 * call takes a fresh value from every provider in that order and gives it to the matching static
 * setter. The setters are public and static, so a component or a test can inject a single field
 * without building this object.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RenameFolderRestCommand_MembersInjector implements MembersInjector<RenameFolderRestCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Unlike the provider in MoveMessagesRestCommand's injector, this one yields the
   * FolderRepository from the database.repositories package, so the component must bind that type.
   */
  private final Provider<FolderRepository> folderRepositoryProvider;

  public RenameFolderRestCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  public static MembersInjector<RenameFolderRestCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    return new RenameFolderRestCommand_MembersInjector(mailCommunicatorProvider, preferencesProvider, folderRepositoryProvider);
  }

  @Override
  public void injectMembers(RenameFolderRestCommand instance) {
    // Calling injectMembers twice on one command replaces all three fields with whatever the
    // providers return the second time.
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(RenameFolderRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand.preferences")
  public static void injectPreferences(RenameFolderRestCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The string records which field this setter fills, and it must match the field assigned below.
   */
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand.folderRepository")
  public static void injectFolderRepository(RenameFolderRestCommand instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }
}
