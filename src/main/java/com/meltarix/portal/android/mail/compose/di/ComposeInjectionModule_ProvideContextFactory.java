/*
 * Makes the compose injection module's Context injectable and fails fast when the module returns
 * none.
 */
package com.meltarix.portal.android.mail.compose.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeInjectionModule_ProvideContextFactory implements Factory<Context> {
  public final ComposeInjectionModule module;

  public ComposeInjectionModule_ProvideContextFactory(ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ComposeInjectionModule_ProvideContextFactory create(ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideContextFactory(module);
  }

  /**
   * Nothing is cached here: every call asks the module again, so consumers see whatever context
   * getContext currently returns; a null result raises a NullPointerException at injection time.
   */
  public static Context provideContext(ComposeInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }
}
