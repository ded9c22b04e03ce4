/*
 * Hands out the TrackAndTraceModuleAdapter held by the injection module, reading the module's
 * field on each get() call and throwing if it is null.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackAndTraceInjectionModule_ProvideTrackAndTraceModulesAdapterFactory implements Factory<TrackAndTraceModuleAdapter> {
  public final TrackAndTraceInjectionModule module;

  public TrackAndTraceInjectionModule_ProvideTrackAndTraceModulesAdapterFactory(
      TrackAndTraceInjectionModule module) {
    this.module = module;
  }

  @Override
  public final TrackAndTraceModuleAdapter get() {
    TrackAndTraceModuleAdapter moduleAdapter = module.moduleAdapter;
    // Failing here surfaces an unset adapter at injection time rather than at its first use.
    Preconditions.checkNotNullFromProvides(moduleAdapter);
    return moduleAdapter;
  }
}
