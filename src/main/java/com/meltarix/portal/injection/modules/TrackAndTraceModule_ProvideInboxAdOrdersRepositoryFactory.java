/*
 * Exposes the inbox ad orders repository built by its generated factory, cast to
 * TrackAndTraceInboxAdOrdersRepository.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.trackandtrace.TrackAndTraceInboxAdOrdersRepository;
import com.meltarix.portal.trackandtrace.TrackAndTraceInboxAdOrdersRepository_Factory;

import dagger.internal.Factory;

public final class TrackAndTraceModule_ProvideInboxAdOrdersRepositoryFactory implements Factory {
  public final TrackAndTraceInboxAdOrdersRepository_Factory implProvider;

  public TrackAndTraceModule_ProvideInboxAdOrdersRepositoryFactory(TrackAndTraceModule module,
      TrackAndTraceInboxAdOrdersRepository_Factory implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public final Object get() {
    // Every call delegates to that factory, so it decides whether each instance is new or shared.
    // A result of another type throws ClassCastException.
    return (TrackAndTraceInboxAdOrdersRepository) implProvider.get();
  }
}
