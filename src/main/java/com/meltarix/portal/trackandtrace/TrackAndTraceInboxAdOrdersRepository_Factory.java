/*
 * Supplies TrackAndTraceInboxAdOrdersRepository instances that receive the TrackAndTraceRepo as a
 * DoubleCheck lazy wrapper. The repo is fetched from its provider only when the repository first
 * reads it.
 */
package com.meltarix.portal.trackandtrace;

import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrackAndTraceInboxAdOrdersRepository_Factory implements Factory {
  public final Provider<TrackAndTraceRepo> trackAndTraceRepoProvider;

  public TrackAndTraceInboxAdOrdersRepository_Factory(
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider) {
    this.trackAndTraceRepoProvider = trackAndTraceRepoProvider;
  }

  @Override
  public final Object get() {
    // A fresh Lazy is created for every repository instance, so caching only lasts for the life of
    // that instance.
    return new TrackAndTraceInboxAdOrdersRepository(DoubleCheck.lazy(trackAndTraceRepoProvider));
  }
}
