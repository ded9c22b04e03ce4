/*
 * Builds a VisitInfoDataEnricher around the VisitTracker from its provider, creating a new
 * enricher on every get().
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.internal.enricher.VisitInfoDataEnricher;
import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Tracking2InjectionModule_ProvideVisitInfoDataEnricherFactory
    implements Factory {
  public final Provider<VisitTracker> visitTrackerProvider;

  public Tracking2InjectionModule_ProvideVisitInfoDataEnricherFactory(
      Tracking2InjectionModule module,
      Provider<VisitTracker> visitTrackerProvider) {
    this.visitTrackerProvider = visitTrackerProvider;
  }

  @Override
  public final Object get() {
    // The tracker is fetched on every call, so if visitTrackerProvider is unscoped, each enricher
    // may get a different tracker.
    VisitTracker visitTracker = visitTrackerProvider.get();
    return new VisitInfoDataEnricher(visitTracker);
  }
}
