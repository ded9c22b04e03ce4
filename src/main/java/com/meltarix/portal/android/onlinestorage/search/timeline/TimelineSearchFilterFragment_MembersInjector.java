/*
 * Injects two fields into an existing TimelineSearchFilterFragment: a
 * TimelineSearchFilterViewModelFactory, stored in the field named
 * timelineSearchResultsViewModelFactory, and a Tracker. The providers are stored at construction
 * and resolved only inside injectMembers, the factory first and the tracker second. The static
 * setters assign both fields directly, so both fields must be visible from this package.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TimelineSearchFilterFragment_MembersInjector implements MembersInjector<TimelineSearchFilterFragment> {
  /**
   * When TimelineSearchFilterViewModelFactory_Factory is the provider given here, each get builds
   * a new factory object through its newInstance.
   */
  private final Provider<TimelineSearchFilterViewModelFactory> timelineSearchResultsViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  public TimelineSearchFilterFragment_MembersInjector(
      Provider<TimelineSearchFilterViewModelFactory> timelineSearchResultsViewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    this.timelineSearchResultsViewModelFactoryProvider = timelineSearchResultsViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TimelineSearchFilterFragment> create(
      Provider<TimelineSearchFilterViewModelFactory> timelineSearchResultsViewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    return new TimelineSearchFilterFragment_MembersInjector(timelineSearchResultsViewModelFactoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(TimelineSearchFilterFragment instance) {
    // If the factory provider throws, the tracker is never injected for this instance.
    injectTimelineSearchResultsViewModelFactory(instance, timelineSearchResultsViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment.timelineSearchResultsViewModelFactory")
  public static void injectTimelineSearchResultsViewModelFactory(
      TimelineSearchFilterFragment instance,
      TimelineSearchFilterViewModelFactory timelineSearchResultsViewModelFactory) {
    instance.timelineSearchResultsViewModelFactory = timelineSearchResultsViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment.tracker")
  public static void injectTracker(TimelineSearchFilterFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
