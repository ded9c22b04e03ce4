/*
 * Supplies the Context from the module's getAppContext() to Dagger on each get() call.
 */
package com.meltarix.portal.android.securityverification.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationInjectionModule_ProvideAppContextFactory implements Factory<Context> {
  public final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideAppContextFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context appContext = module.getAppContext();
    // A null Context from the module throws a NullPointerException here instead of reaching the
    // code it is injected into.
    Preconditions.checkNotNullFromProvides(appContext);
    return appContext;
  }
}
