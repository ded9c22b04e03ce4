/*
 * Builds BackupFolderListViewModelFactory objects for Dagger from four dependencies: the sync
 * database helper, backup folder tools, the finished-event bus and the tracker. The providers are
 * stored at construction and resolved only when get() runs, which passes the four values in a
 * fixed order to newInstance and from there to the constructor. newInstance also lets callers
 * build one from values they already hold, without providers.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackupFolderListViewModelFactory_Factory implements Factory<BackupFolderListViewModelFactory> {
  /**
   * The four provider fields stay unresolved until get(), so creating this factory does not yet
   * create any dependency.
   */
  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider;

  private final Provider<BackupFolderListFinishedEventBus> eventBusProvider;

  private final Provider<Tracker> trackerProvider;

  public BackupFolderListViewModelFactory_Factory(
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider,
      Provider<BackupFolderListFinishedEventBus> eventBusProvider,
      Provider<Tracker> trackerProvider) {
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
    this.eventBusProvider = eventBusProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BackupFolderListViewModelFactory get() {
    // Providers are read in constructor argument order, and each call takes fresh values from them
    // instead of values kept by this factory.
    return newInstance(syncDatabaseHelperProvider.get(), backupFolderHelperToolsProvider.get(), eventBusProvider.get(), trackerProvider.get());
  }

  public static BackupFolderListViewModelFactory_Factory create(
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider,
      Provider<BackupFolderListFinishedEventBus> eventBusProvider,
      Provider<Tracker> trackerProvider) {
    return new BackupFolderListViewModelFactory_Factory(syncDatabaseHelperProvider, backupFolderHelperToolsProvider, eventBusProvider, trackerProvider);
  }

  public static BackupFolderListViewModelFactory newInstance(
      SyncDatabaseHelper syncDatabaseHelper, BackupFolderHelperTools backupFolderHelperTools,
      BackupFolderListFinishedEventBus eventBus, Tracker tracker) {
    // The four parameter types all differ, so a swapped argument would fail to type-check rather
    // than pass silently.
    return new BackupFolderListViewModelFactory(syncDatabaseHelper, backupFolderHelperTools, eventBus, tracker);
  }
}
