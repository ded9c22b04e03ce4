/*
 * Sets the mail communicator and mail repository fields of a SetFlagRestCommand. create stores the
 * two providers. Each injectMembers call fetches the communicator and then the repository, passing
 * each to a static setter that assigns the field.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SetFlagRestCommand_MembersInjector implements MembersInjector<SetFlagRestCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  /**
   * The MailRepository here is the one from the android.database.repository package, the same type
   * used by MoveMessagesRestCommand's injector.
   */
  private final Provider<MailRepository> mailRepositoryProvider;

  public SetFlagRestCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  public static MembersInjector<SetFlagRestCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    return new SetFlagRestCommand_MembersInjector(mailCommunicatorProvider, mailRepositoryProvider);
  }

  @Override
  public void injectMembers(SetFlagRestCommand instance) {
    // Both fields are filled only by this call; until it runs, the command holds only what its own
    // initializers put in them.
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.SetFlagRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(SetFlagRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.SetFlagRestCommand.mailRepository")
  public static void injectMailRepository(SetFlagRestCommand instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }
}
