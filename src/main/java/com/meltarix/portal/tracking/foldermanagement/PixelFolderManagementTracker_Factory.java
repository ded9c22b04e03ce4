/*
 * Builds PixelFolderManagementTracker instances by resolving the Tracker provider on each get and
 * passing the result to the constructor; create wraps a provider without calling it, and
 * newInstance builds from a Tracker already in hand.
 */
package com.meltarix.portal.tracking.foldermanagement;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PixelFolderManagementTracker_Factory implements Factory<PixelFolderManagementTracker> {
  private final Provider<Tracker> trackerProvider;

  public PixelFolderManagementTracker_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PixelFolderManagementTracker get() {
    // Unlike the Lazy-based factories here, the Tracker is resolved eagerly, once per get, and
    // each call builds a new tracker.
    return newInstance(trackerProvider.get());
  }

  public static PixelFolderManagementTracker_Factory create(
      Provider<Tracker> trackerProvider) {
    return new PixelFolderManagementTracker_Factory(trackerProvider);
  }

  public static PixelFolderManagementTracker newInstance(Tracker tracker) {
    return new PixelFolderManagementTracker(tracker);
  }
}
