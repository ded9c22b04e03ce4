/*
 * Builds ActivityLifecycleTracker instances, handing the Tracker over as a Lazy rather than as a
 * resolved object. get wraps the provider and delegates to newInstance, which also accepts a Lazy
 * already in hand.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here; this factory does not cache, and each get builds a
 * new tracker.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActivityLifecycleTracker_Factory implements Factory<ActivityLifecycleTracker> {
  private final Provider<Tracker> trackerHelperProvider;

  public ActivityLifecycleTracker_Factory(Provider<Tracker> trackerHelperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
  }

  @Override
  public ActivityLifecycleTracker get() {
    // DoubleCheck.lazy calls the provider on the first Lazy.get only and caches that Tracker for
    // later calls on the same Lazy.
    return newInstance(DoubleCheck.lazy(trackerHelperProvider));
  }

  public static ActivityLifecycleTracker_Factory create(
      Provider<Tracker> trackerHelperProvider) {
    return new ActivityLifecycleTracker_Factory(trackerHelperProvider);
  }

  public static ActivityLifecycleTracker newInstance(Lazy<Tracker> trackerHelper) {
    return new ActivityLifecycleTracker(trackerHelper);
  }
}
