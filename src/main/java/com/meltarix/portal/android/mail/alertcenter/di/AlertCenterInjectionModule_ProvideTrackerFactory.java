/*
 * Exposes the module's tracker as a Tracker binding, read from the module's own provider each time
 * get() runs.
 */
package com.meltarix.portal.android.mail.alertcenter.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertCenterInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  public final AlertCenterInjectionModule module;

  public AlertCenterInjectionModule_ProvideTrackerFactory(AlertCenterInjectionModule module) {
    this.module = module;
  }

  public static AlertCenterInjectionModule_ProvideTrackerFactory create(AlertCenterInjectionModule module) {
    return new AlertCenterInjectionModule_ProvideTrackerFactory(module);
  }

  @Override
  public Tracker get() {
    // The cast makes a non-Tracker value throw ClassCastException, and checkNotNullFromProvides
    // turns a null into NullPointerException.
    return Preconditions.checkNotNullFromProvides((Tracker) module.tracker.get());
  }
}
