/*
 * Constructs a TrackAndTraceTrackingHelper from a MailModuleTracker, a SmartInboxViewCounter and a
 * FolderManager, pulling each from its provider when get() runs and returning a new helper per
 * call.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.helper.FolderManager;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrackAndTraceTrackingHelper_Factory implements Factory<TrackAndTraceTrackingHelper> {
  public final Provider<MailModuleTracker> trackerProvider;

  public final Provider<SmartInboxViewCounter> smartInboxViewCounterProvider;

  public final Provider<FolderManager> folderManagerProvider;

  /**
   * The view counter arrives as SmartInboxViewCounter_Factory and is stored as a
   * Provider<SmartInboxViewCounter>, so that factory type must implement that interface.
   */
  public TrackAndTraceTrackingHelper_Factory(Provider<MailModuleTracker> trackerProvider,
      SmartInboxViewCounter_Factory smartInboxViewCounterProvider,
      Provider<FolderManager> folderManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.smartInboxViewCounterProvider = smartInboxViewCounterProvider;
    this.folderManagerProvider = folderManagerProvider;
  }

  @Override
  public TrackAndTraceTrackingHelper get() {
    // The providers are called in argument order: tracker, then view counter, then folder manager.
    return new TrackAndTraceTrackingHelper(trackerProvider.get(), smartInboxViewCounterProvider.get(), folderManagerProvider.get());
  }
}
