/*
 * Hands out the Android Context the injection module was built with, reading the module's context
 * field on each get() call instead of copying it at construction.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackAndTraceInjectionModule_ProvideContextFactory implements Factory<Context> {
  public final TrackAndTraceInjectionModule module;

  public TrackAndTraceInjectionModule_ProvideContextFactory(TrackAndTraceInjectionModule module) {
    this.module = module;
  }

  @Override
  public final Context get() {
    Context context = module.context;
    // A null context makes this throw at injection time, not later at first use.
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
