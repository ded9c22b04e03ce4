/*
 * Supplies the application Context held by a Smadi2InjectionModule.
 */
package com.meltarix.portal.android.mail.smadi2.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Smadi2InjectionModule_ProvideAppContextFactory implements Factory<Context> {
  public final Smadi2InjectionModule module;

  public Smadi2InjectionModule_ProvideAppContextFactory(Smadi2InjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // checkNotNullFromProvides throws a NullPointerException if the module's appContext is null,
    // so this never returns null.
    return Preconditions.checkNotNullFromProvides(module.appContext);
  }
}
