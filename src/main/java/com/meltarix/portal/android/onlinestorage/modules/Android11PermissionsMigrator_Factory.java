/*
 * Builds Android11PermissionsMigrator objects for Dagger from five providers: auto-upload manager,
 * tracker, time tracker, Android permissions helper and auto-upload tracking helper. A component
 * gets the factory through create. Each get call then pulls one value from every provider and
 * passes them to newInstance, which calls the migrator constructor with the arguments in the same
 * order. Callers that already hold all five dependencies can call newInstance directly and skip
 * the providers.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata records no scope, and nothing here keeps an instance, so every get
 * returns a newly constructed migrator.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Android11PermissionsMigrator_Factory implements Factory<Android11PermissionsMigrator> {
  /**
   * Providers are stored unresolved, so no dependency is created until get runs. Each later get
   * asks them again, and whether values are shared depends on how those providers are bound.
   */
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

  public Android11PermissionsMigrator_Factory(Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<Tracker> trackerProvider, Provider<TimeTracker> timeTrackerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider) {
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.trackerProvider = trackerProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.autoUploadTrackingHelperProvider = autoUploadTrackingHelperProvider;
  }

  @Override
  public Android11PermissionsMigrator get() {
    // Providers are queried left to right in constructor order. If one of them throws, no migrator
    // is built and the exception reaches the caller of get.
    return newInstance(autoUploadManagerProvider.get(), trackerProvider.get(), timeTrackerProvider.get(), androidPermissionsProvider.get(), autoUploadTrackingHelperProvider.get());
  }

  public static Android11PermissionsMigrator_Factory create(
      Provider<AutoUploadManager> autoUploadManagerProvider, Provider<Tracker> trackerProvider,
      Provider<TimeTracker> timeTrackerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider) {
    return new Android11PermissionsMigrator_Factory(autoUploadManagerProvider, trackerProvider, timeTrackerProvider, androidPermissionsProvider, autoUploadTrackingHelperProvider);
  }

  public static Android11PermissionsMigrator newInstance(AutoUploadManager autoUploadManager,
      Tracker tracker, TimeTracker timeTracker, AndroidPermissions androidPermissions,
      AutoUploadTrackingHelper autoUploadTrackingHelper) {
    return new Android11PermissionsMigrator(autoUploadManager, tracker, timeTracker, androidPermissions, autoUploadTrackingHelper);
  }
}
