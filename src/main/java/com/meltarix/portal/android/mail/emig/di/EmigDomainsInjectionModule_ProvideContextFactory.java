/*
 * Adapts the module's provideContext method into a Dagger Factory of Context; each get calls that
 * method through the static helper, which rejects a null result.
 */
package com.meltarix.portal.android.mail.emig.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The dagger.Reusable scope lets the component cache a returned Context, though it may also call
 * the module again.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class EmigDomainsInjectionModule_ProvideContextFactory implements Factory<Context> {
  private final EmigDomainsInjectionModule module;

  public EmigDomainsInjectionModule_ProvideContextFactory(EmigDomainsInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static EmigDomainsInjectionModule_ProvideContextFactory create(
      EmigDomainsInjectionModule module) {
    return new EmigDomainsInjectionModule_ProvideContextFactory(module);
  }

  public static Context provideContext(EmigDomainsInjectionModule instance) {
    // A null from provideContext raises a NullPointerException here, so null never reaches
    // injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
