/*
 * Fills the mail provider client and mail communicator fields of a
 * SendDispositionNotificationRestCommand. create wraps both providers. injectMembers fetches the
 * client and then the communicator, and hands each to its own static setter, which only assigns
 * the field.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SendDispositionNotificationRestCommand_MembersInjector implements MembersInjector<SendDispositionNotificationRestCommand> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  /**
   * The constructor stores the providers without calling them. Nothing is fetched until
   * injectMembers runs, so building the injector does not create either dependency.
   */
  public SendDispositionNotificationRestCommand_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<SendDispositionNotificationRestCommand> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new SendDispositionNotificationRestCommand_MembersInjector(mailProviderClientProvider, mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(SendDispositionNotificationRestCommand instance) {
    // A fresh get() on each call means a command injected twice can end up holding different
    // client objects if the binding is unscoped.
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand.mailProviderClient")
  public static void injectMailProviderClient(SendDispositionNotificationRestCommand instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  /**
   * The signature string gives the target field by its fully qualified name, the same field
   * assigned in the body.
   */
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(
      SendDispositionNotificationRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
