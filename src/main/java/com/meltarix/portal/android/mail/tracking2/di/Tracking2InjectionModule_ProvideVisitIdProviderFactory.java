/*
 * Publishes the VisitTracker from visitTrackerProvider under this binding, returning the tracker
 * object itself with no wrapping or conversion.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Tracking2InjectionModule_ProvideVisitIdProviderFactory
    implements Factory {
  public final Provider<VisitTracker> visitTrackerProvider;

  public Tracking2InjectionModule_ProvideVisitIdProviderFactory(Tracking2InjectionModule module,
      Provider<VisitTracker> visitTrackerProvider) {
    this.visitTrackerProvider = visitTrackerProvider;
  }

  @Override
  public final Object get() {
    // Whether each call yields the same tracker depends on how visitTrackerProvider is scoped.
    VisitTracker visitTracker = visitTrackerProvider.get();
    return visitTracker;
  }
}
