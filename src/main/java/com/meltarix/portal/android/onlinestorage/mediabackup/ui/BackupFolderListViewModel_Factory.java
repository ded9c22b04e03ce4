/*
 * Builds BackupFolderListViewModel instances for Dagger from the same four dependencies as the
 * view-model factory, plus a CoroutineContext for I/O work. Each get() resolves all five providers
 * and forwards them through newInstance to the constructor, while create() and the constructor
 * only store the providers. The static newInstance lets code that already holds the five values
 * build a view model without providers.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackupFolderListViewModel_Factory implements Factory<BackupFolderListViewModel> {
  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider;

  private final Provider<BackupFolderListFinishedEventBus> eventBusProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Typed only as CoroutineContext; which dispatcher it carries is decided by the binding that
   * supplies it, not by this class.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  public BackupFolderListViewModel_Factory(Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider,
      Provider<BackupFolderListFinishedEventBus> eventBusProvider,
      Provider<Tracker> trackerProvider, Provider<CoroutineContext> ioDispatcherProvider) {
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
    this.eventBusProvider = eventBusProvider;
    this.trackerProvider = trackerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BackupFolderListViewModel get() {
    // All five providers are read on every call, so each view model gets whatever those bindings
    // hand out at that moment: new objects from unscoped bindings, the shared instance from scoped
    // ones.
    return newInstance(syncDatabaseHelperProvider.get(), backupFolderHelperToolsProvider.get(), eventBusProvider.get(), trackerProvider.get(), ioDispatcherProvider.get());
  }

  public static BackupFolderListViewModel_Factory create(
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider,
      Provider<BackupFolderListFinishedEventBus> eventBusProvider,
      Provider<Tracker> trackerProvider, Provider<CoroutineContext> ioDispatcherProvider) {
    return new BackupFolderListViewModel_Factory(syncDatabaseHelperProvider, backupFolderHelperToolsProvider, eventBusProvider, trackerProvider, ioDispatcherProvider);
  }

  public static BackupFolderListViewModel newInstance(SyncDatabaseHelper syncDatabaseHelper,
      BackupFolderHelperTools backupFolderHelperTools, BackupFolderListFinishedEventBus eventBus,
      Tracker tracker, CoroutineContext ioDispatcher) {
    // Positional call; the five parameters have distinct types, so a misordered argument would not
    // type-check.
    return new BackupFolderListViewModel(syncDatabaseHelper, backupFolderHelperTools, eventBus, tracker, ioDispatcher);
  }
}
