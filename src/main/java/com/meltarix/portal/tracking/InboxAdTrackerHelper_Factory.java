/*
 * Returns a new InboxAdTrackerHelper for each get(), handing it the Tracker the stored provider
 * yields at that moment.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InboxAdTrackerHelper_Factory implements Factory<InboxAdTrackerHelper> {
  public final Provider<Tracker> trackerProvider;

  public InboxAdTrackerHelper_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public InboxAdTrackerHelper get() {
    return new InboxAdTrackerHelper(trackerProvider.get());
  }
}
