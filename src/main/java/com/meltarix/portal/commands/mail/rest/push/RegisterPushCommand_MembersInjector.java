/*
 * Fills the two injectable fields of a RegisterPushCommand for Dagger. A component builds this
 * injector through create with one Provider per dependency, then calls injectMembers on a command
 * that already exists. That method pulls a value from each Provider and hands it to a static
 * setter that writes the field directly. The static setters can also be called on their own with
 * values that did not come from a Provider.
 */
package com.meltarix.portal.commands.mail.rest.push;

import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RegisterPushCommand_MembersInjector implements MembersInjector<RegisterPushCommand> {
  /**
   * Stored without calling get, so no repository is obtained until injectMembers runs.
   */
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public RegisterPushCommand_MembersInjector(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<RegisterPushCommand> create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new RegisterPushCommand_MembersInjector(folderRepositoryProvider, mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(RegisterPushCommand instance) {
    // The folder repository is set before the mail communicator. Both Providers are asked again on
    // every injection, so whether two commands share an instance depends on how each Provider is
    // bound.
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand.folderRepository")
  public static void injectFolderRepository(RegisterPushCommand instance,
      FolderRepository folderRepository) {
    // Writes the field directly, so the field must be visible from this package rather than
    // private; a second call replaces the earlier value.
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(RegisterPushCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
