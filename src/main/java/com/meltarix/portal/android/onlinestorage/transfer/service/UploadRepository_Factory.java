/*
 * Builds UploadRepository instances for Dagger by holding one javax.inject Provider for each of
 * the five constructor dependencies and resolving all of them whenever get() runs. create() wraps
 * the providers in a new factory. get() pulls one value from each provider in a fixed order and
 * hands them to newInstance(). newInstance() is the only place here that calls the
 * UploadRepository constructor, so code that already holds the dependencies can call it directly.
 * The providers are set once in the constructor and never reassigned.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UploadRepository_Factory implements Factory<UploadRepository> {
  /**
   * Each provider field is final and is asked again on every get() call; whether repeated calls
   * yield the same dependency object is decided by that provider's own binding, not by this class.
   */
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  private final Provider<BackupFolderManager> backupFolderManagerProvider;

  private final Provider<MediaStoreHelper> mediaStoreHelperProvider;

  /**
   * Providers are stored as given with no null check, so a null provider only fails, with a
   * NullPointerException, when get() first dereferences it.
   */
  public UploadRepository_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<BackupFolderManager> backupFolderManagerProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.externalShareAlteredEventBusProvider = externalShareAlteredEventBusProvider;
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.backupFolderManagerProvider = backupFolderManagerProvider;
    this.mediaStoreHelperProvider = mediaStoreHelperProvider;
  }

  @Override
  public UploadRepository get() {
    // Java evaluates these arguments left to right, so the account manager provider is asked first
    // and the media store helper provider last; if one throws, the later providers are never asked
    // and no repository is built.
    return newInstance(onlineStorageAccountManagerProvider.get(), externalShareAlteredEventBusProvider.get(), externalShareNetworkRequestProvider.get(), backupFolderManagerProvider.get(), mediaStoreHelperProvider.get());
  }

  public static UploadRepository_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<BackupFolderManager> backupFolderManagerProvider,
      Provider<MediaStoreHelper> mediaStoreHelperProvider) {
    return new UploadRepository_Factory(onlineStorageAccountManagerProvider, externalShareAlteredEventBusProvider, externalShareNetworkRequestProvider, backupFolderManagerProvider, mediaStoreHelperProvider);
  }

  /**
   * Argument order must match the UploadRepository constructor exactly, and get() relies on the
   * same mapping when it forwards the provider values.
   */
  public static UploadRepository newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager,
      ExternalShareAlteredEventBus externalShareAlteredEventBus,
      ExternalShareNetworkRequest externalShareNetworkRequest,
      BackupFolderManager backupFolderManager, MediaStoreHelper mediaStoreHelper) {
    return new UploadRepository(onlineStorageAccountManager, externalShareAlteredEventBus, externalShareNetworkRequest, backupFolderManager, mediaStoreHelper);
  }
}
