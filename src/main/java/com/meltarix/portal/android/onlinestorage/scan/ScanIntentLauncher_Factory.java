package com.meltarix.portal.android.onlinestorage.scan;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies a ScanIntentLauncher wired to the Tracker from its provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScanIntentLauncher_Factory implements Factory<ScanIntentLauncher> {
  private final Provider<Tracker> trackerProvider;

  public ScanIntentLauncher_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ScanIntentLauncher get() {
    // Nothing is cached. Each call resolves the tracker and constructs a new launcher.
    return newInstance(trackerProvider.get());
  }

  public static ScanIntentLauncher_Factory create(Provider<Tracker> trackerProvider) {
    return new ScanIntentLauncher_Factory(trackerProvider);
  }

  public static ScanIntentLauncher newInstance(Tracker tracker) {
    return new ScanIntentLauncher(tracker);
  }
}
