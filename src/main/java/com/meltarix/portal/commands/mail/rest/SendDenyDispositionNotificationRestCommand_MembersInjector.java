/*
 * Fills the mail provider client and mail communicator fields of a
 * SendDenyDispositionNotificationRestCommand. The component gets an injector from create.
 * injectMembers then draws one value from each provider, client first and communicator second, and
 * passes each to its static setter. Its shape matches the injector for
 * SendDispositionNotificationRestCommand; only the target type differs.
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
public final class SendDenyDispositionNotificationRestCommand_MembersInjector implements MembersInjector<SendDenyDispositionNotificationRestCommand> {
  /**
   * This is kept as a provider so the client is looked up on each injection instead of once when
   * the injector is built.
   */
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public SendDenyDispositionNotificationRestCommand_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<SendDenyDispositionNotificationRestCommand> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new SendDenyDispositionNotificationRestCommand_MembersInjector(mailProviderClientProvider, mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(SendDenyDispositionNotificationRestCommand instance) {
    // If the client provider throws, the communicator field is left unassigned because its get()
    // is never reached.
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand.mailProviderClient")
  public static void injectMailProviderClient(SendDenyDispositionNotificationRestCommand instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(
      SendDenyDispositionNotificationRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    // This is a plain field assignment with no null check, so a provider that returns null leaves
    // the field null.
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
