/*
 * Hands out the tracking module's adapter by asking the module on every call. Unlike the context
 * factory, it passes the result on without a null check.
 */
package com.meltarix.portal.android.mail.tracking.di;

import dagger.internal.Factory;

public final class TrackingInjectionModule_ProvideModuleAdapterFactory implements Factory {
  public final TrackingInjectionModule module;

  public TrackingInjectionModule_ProvideModuleAdapterFactory(TrackingInjectionModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return module.getModuleAdapter();
  }
}
