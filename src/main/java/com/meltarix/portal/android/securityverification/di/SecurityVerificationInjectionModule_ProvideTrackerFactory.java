/*
 * Supplies the module's Tracker to Dagger, calling getTracker() anew on each get() call.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  public final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideTrackerFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    Tracker tracker = module.getTracker();
    // A null tracker from the module throws a NullPointerException here, before any injected code
    // can use it.
    Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }
}
