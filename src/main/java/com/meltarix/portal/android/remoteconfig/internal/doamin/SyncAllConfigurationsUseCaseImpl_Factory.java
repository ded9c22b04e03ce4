/*
 * Builds a SyncAllConfigurationsUseCaseImpl for Dagger from an AccountManager and a
 * RemoteConfigsRepository. get() takes the manager from the static provideAccountManager call on
 * the module held by accountManagerProvider, and takes the repository from its Provider. Nothing
 * is cached, so each call returns a new use case.
 */
package com.meltarix.portal.android.remoteconfig.internal.doamin;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.android.remoteconfig.internal.di.RemoteConfigDIModule_ProvideAccountManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncAllConfigurationsUseCaseImpl_Factory implements Factory<SyncAllConfigurationsUseCaseImpl> {
  /**
   * The field is typed to the concrete factory class rather than Provider because get() reads its
   * module field directly.
   */
  public final RemoteConfigDIModule_ProvideAccountManagerFactory accountManagerProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public SyncAllConfigurationsUseCaseImpl_Factory(RemoteConfigDIModule_ProvideAccountManagerFactory accountManagerProvider,
      Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public SyncAllConfigurationsUseCaseImpl get() {
    // Goes through the static method with the stored module, not through
    // accountManagerProvider.get().
    AccountManager manager = RemoteConfigDIModule_ProvideAccountManagerFactory.provideAccountManager(accountManagerProvider.module);
    RemoteConfigsRepository repository = remoteConfigsRepositoryProvider.get();
    return new SyncAllConfigurationsUseCaseImpl(manager, repository);
  }
}
