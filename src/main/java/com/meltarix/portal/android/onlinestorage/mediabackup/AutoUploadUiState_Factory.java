/*
 * Creates AutoUploadUiState objects from five dependencies: the auto-upload store and manager, the
 * transfer queue helper, the account manager and container events. Providers are stored at
 * construction and resolved only when get() runs, in that order, before newInstance calls the
 * constructor. The scope annotation marks the type as Singleton, but this factory keeps no
 * instance, so each get() builds a new state object. A single shared instance has to come from
 * whatever caches this factory's result.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the Singleton scope only as metadata; no code in this class reads it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AutoUploadUiState_Factory implements Factory<AutoUploadUiState> {
  private final Provider<AutoUploadStore> autoUploadStoreProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<ContainerEvents> containerEventsProvider;

  public AutoUploadUiState_Factory(Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ContainerEvents> containerEventsProvider) {
    this.autoUploadStoreProvider = autoUploadStoreProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.containerEventsProvider = containerEventsProvider;
  }

  @Override
  public AutoUploadUiState get() {
    // If one of the five providers throws, the providers after it are never asked and no state
    // object is created.
    return newInstance(autoUploadStoreProvider.get(), autoUploadManagerProvider.get(), transferQueueHelperProvider.get(), accountManagerProvider.get(), containerEventsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It allocates a new factory on each call
   * rather than reusing one.
   */
  public static AutoUploadUiState_Factory create(
      Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ContainerEvents> containerEventsProvider) {
    return new AutoUploadUiState_Factory(autoUploadStoreProvider, autoUploadManagerProvider, transferQueueHelperProvider, accountManagerProvider, containerEventsProvider);
  }

  public static AutoUploadUiState newInstance(AutoUploadStore autoUploadStore,
      AutoUploadManager autoUploadManager, TransferQueueHelper transferQueueHelper,
      OnlineStorageAccountManager accountManager, ContainerEvents containerEvents) {
    return new AutoUploadUiState(autoUploadStore, autoUploadManager, transferQueueHelper, accountManager, containerEvents);
  }
}
