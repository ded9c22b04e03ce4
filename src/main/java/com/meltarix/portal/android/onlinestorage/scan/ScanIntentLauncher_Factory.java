package com.meltarix.portal.android.onlinestorage.scan;

import com.meltarix.portal.android.lib.util.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies a ScanIntentLauncher wired to the TimeProvider from its provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScanIntentLauncher_Factory implements Factory<ScanIntentLauncher> {
  private final Provider<TimeProvider> timeProvider;

  public ScanIntentLauncher_Factory(Provider<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public ScanIntentLauncher get() {
    // Nothing is cached. Each call resolves the time provider and constructs a new launcher.
    return newInstance(timeProvider.get());
  }

  public static ScanIntentLauncher_Factory create(Provider<TimeProvider> timeProvider) {
    return new ScanIntentLauncher_Factory(timeProvider);
  }

  public static ScanIntentLauncher newInstance(TimeProvider timeProvider) {
    return new ScanIntentLauncher(timeProvider);
  }
}
