/*
 * Supplies CommandsProvider instances through Dagger's Factory interface. The two providers given
 * to the constructor or to create() are kept, and each get() resolves both and hands them to
 * newInstance(). newInstance() is the plain constructor call and needs no providers.
 */
package com.meltarix.portal.core.controller.rest;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommandsProvider_Factory implements Factory<CommandsProvider> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  public CommandsProvider_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
  }

  @Override
  public CommandsProvider get() {
    // Both providers are queried on every call, in argument order: the communicator provider
    // first, then the mail provider client.
    return newInstance(mailCommunicatorProvider.get(), mailProviderClientProvider.get());
  }

  public static CommandsProvider_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    return new CommandsProvider_Factory(mailCommunicatorProvider, mailProviderClientProvider);
  }

  public static CommandsProvider newInstance(MailCommunicatorProvider mailCommunicatorProvider,
      MailProviderClient mailProviderClient) {
    return new CommandsProvider(mailCommunicatorProvider, mailProviderClient);
  }
}
