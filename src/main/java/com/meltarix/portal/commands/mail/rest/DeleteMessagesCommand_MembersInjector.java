/*
 * Gives a DeleteMessagesCommand its mail repository and its mail communicator source. It calls two
 * stored providers and writes their results straight into the command's fields. injectMembers does
 * this for one command at a time and can be called again on other commands; each call asks both
 * providers afresh.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeleteMessagesCommand_MembersInjector implements MembersInjector<DeleteMessagesCommand> {
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public DeleteMessagesCommand_MembersInjector(Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<DeleteMessagesCommand> create(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new DeleteMessagesCommand_MembersInjector(mailRepositoryProvider, mailCommunicatorProvider);
  }

  /**
   * The repository comes first and the communicator second, so if fetching the communicator fails,
   * the repository is already assigned.
   */
  @Override
  public void injectMembers(DeleteMessagesCommand instance) {
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  /**
   * Can be called on its own to set just this field when a caller already holds a repository.
   */
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand.mailRepository")
  public static void injectMailRepository(DeleteMessagesCommand instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  /**
   * Writes the MailCommunicatorProvider object itself into the field, after injectMembers has
   * taken it out of its javax.inject wrapper.
   */
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(DeleteMessagesCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
