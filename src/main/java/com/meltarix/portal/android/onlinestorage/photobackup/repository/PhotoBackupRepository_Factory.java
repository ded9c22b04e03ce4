/*
 * Supplies PhotoBackupRepository instances for Dagger from nine dependency sources. Six arrive as
 * generic Provider objects and three as concrete factory classes for container events, the
 * auto-upload store and the auto-upload enabler, held directly. The constructor only stores them;
 * each get() asks every source once, in the repository's argument order, and returns a new
 * repository.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.repository;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore_Factory;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler_Factory;
import com.meltarix.portal.android.onlinestorage.restfsrepository.QuotaRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents_Factory;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class PhotoBackupRepository_Factory implements Factory<PhotoBackupRepository> {
  public final Provider<TransferQueueHelper> transferQueueHelperProvider;

  public final Provider<AutoUploadManager> autoUploadManagerProvider;

  /**
   * Held as the concrete factory type rather than a Provider, so get() casts its result to
   * ContainerEvents; the store and enabler factories below are handled the same way.
   */
  public final ContainerEvents_Factory containerEventsProvider;

  public final Provider<OnlineStorageAccountManager> accountManagerProvider;

  public final AutoUploadStore_Factory autoUploadStoreProvider;

  public final Provider<AndroidPermissions> androidPermissionsProvider;

  public final Provider<QuotaRepository> quotaRepositoryProvider;

  public final AutoUploadEnabler_Factory autoUploadEnablerProvider;

  /**
   * Typed as a CoroutineContext provider, unlike the other factories here that take a
   * CoroutineDispatcher; its value is passed through as the repository's last argument.
   */
  public final Provider<CoroutineContext> ioDispatcherProvider;

  /**
   * Only stores references; no source is called here, so every dependency is resolved later, on
   * each get().
   */
  public PhotoBackupRepository_Factory(Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      ContainerEvents_Factory containerEventsProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      AutoUploadStore_Factory autoUploadStoreProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<QuotaRepository> quotaRepositoryProvider,
      AutoUploadEnabler_Factory autoUploadEnablerProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.containerEventsProvider = containerEventsProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.autoUploadStoreProvider = autoUploadStoreProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.quotaRepositoryProvider = quotaRepositoryProvider;
    this.autoUploadEnablerProvider = autoUploadEnablerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PhotoBackupRepository get() {
    // Each call invokes every source's get() afresh, so a new repository is built each time while
    // the objects it receives are new or shared according to their own providers' scoping.
    return new PhotoBackupRepository(transferQueueHelperProvider.get(), autoUploadManagerProvider.get(), (ContainerEvents) containerEventsProvider.get(), accountManagerProvider.get(), (AutoUploadStore) autoUploadStoreProvider.get(), androidPermissionsProvider.get(), quotaRepositoryProvider.get(), (AutoUploadEnabler) autoUploadEnablerProvider.get(), (CoroutineContext) ioDispatcherProvider.get());
  }
}
