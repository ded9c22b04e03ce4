/*
 * Dagger factory for OperationEnqueuer. It holds one provider for each of the six constructor
 * dependencies: mail provider client, preferences, folder repository, mail operation factory,
 * operation queue and crash manager. It resolves all six in get.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OperationEnqueuer_Factory implements Factory<OperationEnqueuer> {
  public final Provider<MailProviderClient> mailProviderClientProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<FolderRepository> folderRepositoryProvider;

  /**
   * Supplies the MailOperationFactory; despite its plain name it has nothing to do with this
   * factory class itself.
   */
  public final Provider<MailOperationFactory> factoryProvider;

  public final Provider<OperationQueue> queueProvider;

  public final Provider<CrashManager> crashManagerProvider;

  public OperationEnqueuer_Factory(Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailOperationFactory> factoryProvider, Provider<OperationQueue> queueProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.factoryProvider = factoryProvider;
    this.queueProvider = queueProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public OperationEnqueuer get() {
    // Each call builds a fresh OperationEnqueuer and calls get on every provider again, so whether
    // dependencies are shared depends on how those providers are scoped; arguments follow the
    // constructor's parameter order.
    return new OperationEnqueuer(mailProviderClientProvider.get(), preferencesProvider.get(), folderRepositoryProvider.get(), factoryProvider.get(), queueProvider.get(), crashManagerProvider.get());
  }
}
