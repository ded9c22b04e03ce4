/*
 * Exposes the application Context stored on the AuthenticationInjectionModule passed to the
 * constructor, reading the field afresh on every get call.
 */
package com.meltarix.portal.authentication.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationInjectionModule_ProvideAppContextFactory implements Factory {
  public final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideAppContextFactory(AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Context appContext = module.appContext;
    // A null field throws NullPointerException here instead of injecting null into dependents.
    Preconditions.checkNotNullFromProvides(appContext);
    return appContext;
  }
}
