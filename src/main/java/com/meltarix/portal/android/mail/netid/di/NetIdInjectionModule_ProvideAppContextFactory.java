/*
 * Makes the Context held by a NetIdInjectionModule instance available for injection.
 */
package com.meltarix.portal.android.mail.netid.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetIdInjectionModule_ProvideAppContextFactory implements Factory<Context> {
  public final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideAppContextFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The field is read on each call. A null value throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.appContext);
  }
}
