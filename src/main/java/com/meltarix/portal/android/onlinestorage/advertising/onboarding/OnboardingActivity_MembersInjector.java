/*
 * Sets the tracker field of an OnboardingActivity. injectMembers requests one Tracker from the
 * stored provider and passes it to the static injectTracker. That method can also set the field
 * directly from an existing Tracker.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<Tracker> trackerProvider;

  public OnboardingActivity_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<OnboardingActivity> create(Provider<Tracker> trackerProvider) {
    return new OnboardingActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // The provider is queried on each call, so injecting the same activity twice replaces the
    // field with whatever the provider returns the second time.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity.tracker")
  public static void injectTracker(OnboardingActivity instance, Tracker tracker) {
    // This is a plain field write: the field cannot be private, and null is stored as is.
    instance.tracker = tracker;
  }
}
