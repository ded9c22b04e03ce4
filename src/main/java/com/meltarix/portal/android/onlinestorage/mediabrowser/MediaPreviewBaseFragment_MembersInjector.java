/*
 * Sets the tracker field of a MediaPreviewBaseFragment. The constructor or create stores a Tracker
 * provider, and each injectMembers call resolves it and writes the result through the static
 * injectTracker setter.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MediaPreviewBaseFragment_MembersInjector implements MembersInjector<MediaPreviewBaseFragment> {
  private final Provider<Tracker> trackerProvider;

  public MediaPreviewBaseFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<MediaPreviewBaseFragment> create(
      Provider<Tracker> trackerProvider) {
    return new MediaPreviewBaseFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(MediaPreviewBaseFragment instance) {
    // Two fragments end up with the same Tracker only if the provider returns the same object for
    // both calls.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment.tracker")
  public static void injectTracker(MediaPreviewBaseFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
