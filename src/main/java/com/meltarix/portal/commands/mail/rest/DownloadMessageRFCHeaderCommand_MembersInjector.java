/*
 * Equips a DownloadMessageRFCHeaderCommand with a mail provider client, a mail communicator source
 * and the account Preferences. The three providers are fixed when the injector is made. Each
 * injectMembers call asks every provider again and writes the results into the command through the
 * matching static setters, in that order.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DownloadMessageRFCHeaderCommand_MembersInjector implements MembersInjector<DownloadMessageRFCHeaderCommand> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  public DownloadMessageRFCHeaderCommand_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Has the same effect as the constructor and returns the injector through its MembersInjector
   * interface.
   */
  public static MembersInjector<DownloadMessageRFCHeaderCommand> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider) {
    return new DownloadMessageRFCHeaderCommand_MembersInjector(mailProviderClientProvider, mailCommunicatorProvider, preferencesProvider);
  }

  /**
   * If the communicator provider throws, the client is already set and the preferences field stays
   * as it was. A null from any provider is assigned unchanged.
   */
  @Override
  public void injectMembers(DownloadMessageRFCHeaderCommand instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand.mailProviderClient")
  public static void injectMailProviderClient(DownloadMessageRFCHeaderCommand instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  /**
   * Stores the MailCommunicatorProvider that injectMembers took out of its javax.inject wrapper.
   */
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(DownloadMessageRFCHeaderCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  /**
   * Replaces whatever Preferences the command held, so a single field can be set this way without
   * a full injection.
   */
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand.preferences")
  public static void injectPreferences(DownloadMessageRFCHeaderCommand instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
