/*
 * Supplies OnboardingTrackerHelper objects that wrap a Tracker; get() reads the tracker provider
 * and passes the tracker to newInstance.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The metadata records the dagger.Reusable scope, but this class does no caching of its own. get()
 * constructs a new helper on every call, so any reuse must come from whatever holds this factory.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class OnboardingTrackerHelper_Factory implements Factory<OnboardingTrackerHelper> {
  private final Provider<Tracker> trackerHelperProvider;

  public OnboardingTrackerHelper_Factory(Provider<Tracker> trackerHelperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public OnboardingTrackerHelper get() {
    return newInstance(trackerHelperProvider.get());
  }

  public static OnboardingTrackerHelper_Factory create(Provider<Tracker> trackerHelperProvider) {
    return new OnboardingTrackerHelper_Factory(trackerHelperProvider);
  }

  public static OnboardingTrackerHelper newInstance(Tracker trackerHelper) {
    return new OnboardingTrackerHelper(trackerHelper);
  }
}
