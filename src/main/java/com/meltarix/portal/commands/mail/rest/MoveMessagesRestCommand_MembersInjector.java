/*
 * Supplies the folder repository, mail repository and mail communicator fields of a
 * MoveMessagesRestCommand after the command is constructed. create is the entry point a component
 * uses to get the injector. injectMembers pulls one value from each of the three providers, in
 * that order, and routes each through its own static setter.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MoveMessagesRestCommand_MembersInjector implements MembersInjector<MoveMessagesRestCommand> {
  /**
   * This is typed against the FolderRepository in the android.database.repository package, not the
   * database.repositories one used by the other injectors here, so the component must bind that
   * exact type.
   */
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public MoveMessagesRestCommand_MembersInjector(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<MoveMessagesRestCommand> create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new MoveMessagesRestCommand_MembersInjector(folderRepositoryProvider, mailRepositoryProvider, mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(MoveMessagesRestCommand instance) {
    // Both repositories are set before the communicator. Code in the command that reads these
    // fields must run only after injectMembers returns, since until then they hold only what the
    // command itself put there.
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand.folderRepository")
  public static void injectFolderRepository(MoveMessagesRestCommand instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand.mailRepository")
  public static void injectMailRepository(MoveMessagesRestCommand instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  /**
   * This writes straight into the command's field, so that field has to be visible in this package
   * for the assignment to compile.
   */
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(MoveMessagesRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
