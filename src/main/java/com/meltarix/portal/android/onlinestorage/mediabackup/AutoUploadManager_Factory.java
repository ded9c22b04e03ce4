/*
 * Builds an AutoUploadManager on demand from thirteen injected sources. The constructor only
 * stores them. Each call to get() pulls one value from every source and passes them, together with
 * a CurrentTime created on the spot, into the AutoUploadManager constructor. Nine sources are
 * generic Provider instances, while four are concrete generated factories held directly, whose own
 * get() is called the same way. Nothing is cached here, so every get() yields a new manager.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker_Enqueuer_Factory;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AutoUploadManager_Factory implements Factory<AutoUploadManager> {
  public final Provider<Context> contextProvider;

  public final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  /**
   * Held as the concrete factory type rather than as a Provider, but get() still only calls its
   * get() method.
   */
  public final AutoBackupAdvertisingPreferences_Factory autoBackupAdvertisingPreferencesProvider;

  public final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  public final Provider<TransferQueueHelper> transferQueueHelperProvider;

  /**
   * Its get() builds a new AutoUploadStore from the context provider on every call, so each
   * manager receives its own store instance.
   */
  public final AutoUploadStore_Factory autoUploadStoreProvider;

  public final MediaObservingServiceController_Factory
      mediaObservingServiceControllerProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  public final Provider<CoroutineScope> ioScopeProvider;

  /**
   * Its result is cast to AutoUploadResumingWorker.Enqueuer in get() before being passed on.
   */
  public final AutoUploadResumingWorker_Enqueuer_Factory autoUploadResumingWorkerEnqueuerProvider;

  public final Provider<AndroidPermissions> androidPermissionsProvider;

  public final Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

  /**
   * Stores every argument as given with no null checks, so a missing source only fails later, when
   * get() dereferences it.
   */
  public AutoUploadManager_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      AutoBackupAdvertisingPreferences_Factory autoBackupAdvertisingPreferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      AutoUploadStore_Factory autoUploadStoreProvider,
      MediaObservingServiceController_Factory mediaObservingServiceControllerProvider,
      Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider,
      Provider<CoroutineScope> ioScopeProvider,
      AutoUploadResumingWorker_Enqueuer_Factory autoUploadResumingWorkerEnqueuerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.autoBackupAdvertisingPreferencesProvider = autoBackupAdvertisingPreferencesProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.autoUploadStoreProvider = autoUploadStoreProvider;
    this.mediaObservingServiceControllerProvider = mediaObservingServiceControllerProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.autoUploadResumingWorkerEnqueuerProvider = autoUploadResumingWorkerEnqueuerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.singleEventStoragePermissionRevokedEventBusProvider = singleEventStoragePermissionRevokedEventBusProvider;
  }

  @Override
  public AutoUploadManager get() {
    // Arguments are positional and must stay in the order of the AutoUploadManager constructor.
    // CurrentTime goes in eighth, between the store and the media observing controller. It is
    // created with new instead of coming from a provider, so it cannot be substituted through this
    // factory. Each source's get() is evaluated left to right, once per call.
    return new AutoUploadManager(contextProvider.get(), onlineStorageAccountManagerProvider.get(), syncDatabaseHelperProvider.get(), autoBackupAdvertisingPreferencesProvider.get(), rxCommandExecutorProvider.get(), transferQueueHelperProvider.get(), autoUploadStoreProvider.get(), new CurrentTime(), mediaObservingServiceControllerProvider.get(), remoteConfigsRepositoryProvider.get(), ioScopeProvider.get(), (AutoUploadResumingWorker.Enqueuer) autoUploadResumingWorkerEnqueuerProvider.get(), androidPermissionsProvider.get(), singleEventStoragePermissionRevokedEventBusProvider.get()  );
  }
}
