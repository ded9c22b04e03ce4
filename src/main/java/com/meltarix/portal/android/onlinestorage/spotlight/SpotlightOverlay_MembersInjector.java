/*
 * Fills the tracker field of a SpotlightOverlay that already exists, because that class receives
 * its Tracker by field injection rather than through its constructor. injectMembers asks the
 * provider for a Tracker on each call and writes it through the static injectTracker. Other code
 * can also call injectTracker with a specific Tracker.
 */
package com.meltarix.portal.android.onlinestorage.spotlight;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SpotlightOverlay_MembersInjector implements MembersInjector<SpotlightOverlay> {
  private final Provider<Tracker> trackerProvider;

  public SpotlightOverlay_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SpotlightOverlay> create(Provider<Tracker> trackerProvider) {
    return new SpotlightOverlay_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(SpotlightOverlay instance) {
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay.tracker")
  public static void injectTracker(SpotlightOverlay instance, Tracker tracker) {
    // Writes the field directly, so tracker must not be private in SpotlightOverlay.
    instance.tracker = tracker;
  }
}
