/*
 * Dagger factory that builds a new CommandFactory on each get() call from the three injected
 * providers.
 */
package com.meltarix.portal.commands.mail;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.database.providers.clients.MailProviderClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("checkstyle:Generated")
public final class CommandFactory_Factory implements Factory<CommandFactory> {
  public final Provider<MailProviderClient> mailProviderClientProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  public CommandFactory_Factory(Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
  }

  /**
   * Each provider is queried on every call rather than at construction, so whether instances are
   * shared is decided by the providers. The values are passed in constructor order: mail provider
   * client, preferences, executor.
   */
  @Override
  public CommandFactory get() {
    return new CommandFactory(mailProviderClientProvider.get(), preferencesProvider.get(), rxCommandExecutorProvider.get());
  }
}
