/*
 * Assembles InAppPurchaseAvailabilityRepoImpl from five sources: preferences, the Cocos data
 * repository, an account-id repository, a downloader repository and a config downloader. Four are
 * generic providers; the fifth is the concrete IapCocosConfigDownloaderImpl_Factory, whose get()
 * constructs a new downloader, so each repository built here receives its own downloader instance.
 */
package com.meltarix.portal.iap.repo;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.inapppurchase.repository.IapCocosDataRepository;
import com.meltarix.portal.android.inapppurchase.repository.PacsDownloaderRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InAppPurchaseAvailabilityRepoImpl_Factory implements Factory<InAppPurchaseAvailabilityRepoImpl> {
  public final Provider<Preferences> preferencesProvider;

  public final Provider<IapCocosDataRepository> iapCocosDataRepositoryProvider;

  public final Provider<ObfuscatedAccountIdRepository> obfuscateRepositoryProvider;

  public final Provider<PacsDownloaderRepo> pacsDownloaderRepoProvider;

  public final IapCocosConfigDownloaderImpl_Factory iapCocosConfigDownloaderProvider;

  public InAppPurchaseAvailabilityRepoImpl_Factory(Provider<Preferences> preferencesProvider,
      Provider<IapCocosDataRepository> iapCocosDataRepositoryProvider,
      Provider<ObfuscatedAccountIdRepository> obfuscateRepositoryProvider,
      Provider<PacsDownloaderRepo> pacsDownloaderRepoProvider,
      IapCocosConfigDownloaderImpl_Factory iapCocosConfigDownloaderProvider) {
    this.preferencesProvider = preferencesProvider;
    this.iapCocosDataRepositoryProvider = iapCocosDataRepositoryProvider;
    this.obfuscateRepositoryProvider = obfuscateRepositoryProvider;
    this.pacsDownloaderRepoProvider = pacsDownloaderRepoProvider;
    this.iapCocosConfigDownloaderProvider = iapCocosConfigDownloaderProvider;
  }

  @Override
  public final InAppPurchaseAvailabilityRepoImpl get() {
    // All five sources are queried on each call, in constructor parameter order; a failure in any
    // of them propagates out of get() and no repository is returned.
    return new InAppPurchaseAvailabilityRepoImpl(preferencesProvider.get(), iapCocosDataRepositoryProvider.get(), obfuscateRepositoryProvider.get(), pacsDownloaderRepoProvider.get(), iapCocosConfigDownloaderProvider.get());
  }
}
