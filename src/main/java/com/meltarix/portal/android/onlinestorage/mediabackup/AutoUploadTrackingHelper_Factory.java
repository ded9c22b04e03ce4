/*
 * Supplies AutoUploadTrackingHelper instances built from a tracker, a tracker store, the
 * permission checker and the clock, each taken from a stored provider. The constructor and
 * create() only keep the providers. get() resolves them in that order and hands the results to
 * newInstance, which runs the helper's constructor.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoUploadTrackingHelper_Factory implements Factory<AutoUploadTrackingHelper> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<TrackerStore> trackerStoreProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  public AutoUploadTrackingHelper_Factory(Provider<Tracker> trackerProvider,
      Provider<TrackerStore> trackerStoreProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<CurrentTime> currentTimeProvider) {
    this.trackerProvider = trackerProvider;
    this.trackerStoreProvider = trackerStoreProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public AutoUploadTrackingHelper get() {
    // Returns a fresh helper on every call, and the providers are queried every time. Whether the
    // tracker and store are shared across helpers depends on how those providers are scoped.
    return newInstance(trackerProvider.get(), trackerStoreProvider.get(), androidPermissionsProvider.get(), currentTimeProvider.get());
  }

  public static AutoUploadTrackingHelper_Factory create(Provider<Tracker> trackerProvider,
      Provider<TrackerStore> trackerStoreProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<CurrentTime> currentTimeProvider) {
    return new AutoUploadTrackingHelper_Factory(trackerProvider, trackerStoreProvider, androidPermissionsProvider, currentTimeProvider);
  }

  /**
   * Builds the helper directly from ready values, skipping providers. get() routes through here,
   * so both paths use the same constructor call.
   */
  public static AutoUploadTrackingHelper newInstance(Tracker tracker, TrackerStore trackerStore,
      AndroidPermissions androidPermissions, CurrentTime currentTime) {
    return new AutoUploadTrackingHelper(tracker, trackerStore, androidPermissions, currentTime);
  }
}
