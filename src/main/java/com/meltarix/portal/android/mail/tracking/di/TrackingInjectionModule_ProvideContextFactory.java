/*
 * Supplies the Android context held by the tracking module. Dagger's null check raises an
 * exception if the module returns null, so dependents never receive a null context.
 */
package com.meltarix.portal.android.mail.tracking.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingInjectionModule_ProvideContextFactory implements Factory {
  public final TrackingInjectionModule module;

  public TrackingInjectionModule_ProvideContextFactory(TrackingInjectionModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNullFromProvides(module.getContext());
  }
}
