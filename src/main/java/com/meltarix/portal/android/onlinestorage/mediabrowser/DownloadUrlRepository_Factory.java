/*
 * Dagger factory that creates a new DownloadUrlRepository on every get() call. It pulls the
 * account manager and the share-context lookup from their providers and the network request from
 * its generated factory.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DownloadUrlRepository_Factory implements Factory {
  public final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public final ExternalShareNetworkRequest_Factory externalShareNetworkRequestProvider;

  public final Provider<ExternalShareContextProvider> externalShareContextLookupProvider;

  public DownloadUrlRepository_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      ExternalShareNetworkRequest_Factory externalShareNetworkRequestProvider,
      Provider<ExternalShareContextProvider> externalShareContextLookupProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.externalShareContextLookupProvider = externalShareContextLookupProvider;
  }

  @Override
  public final Object get() {
    // The share-request dependency is held as ExternalShareNetworkRequest_Factory rather than a
    // typed Provider, so its get() result must be cast to ExternalShareNetworkRequest before it is
    // passed on.
    return new DownloadUrlRepository(
        onlineStorageAccountManagerProvider.get(),
        (ExternalShareNetworkRequest) externalShareNetworkRequestProvider.get(),
        externalShareContextLookupProvider.get());
  }
}
