/*
 * Injects a single Tracker into an OIOnBoardingDetailActivity: injectMembers takes one from the
 * stored provider and injectTracker assigns it to the activity's tracker field.
 */
package com.meltarix.portal.mail.maillist.view.oneinbox;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class OIOnBoardingDetailActivity_MembersInjector implements MembersInjector<OIOnBoardingDetailActivity> {
  private final Provider<Tracker> trackerProvider;

  public OIOnBoardingDetailActivity_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<OIOnBoardingDetailActivity> create(Provider<Tracker> trackerProvider) {
    return new OIOnBoardingDetailActivity_MembersInjector(trackerProvider);
  }

  /**
   * The provider is asked on every call, so injecting the same activity twice replaces its tracker
   * with whatever the provider returns at that time.
   */
  @Override
  public void injectMembers(OIOnBoardingDetailActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(OIOnBoardingDetailActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
