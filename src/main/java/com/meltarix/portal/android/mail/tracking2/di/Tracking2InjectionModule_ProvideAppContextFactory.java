/*
 * Exposes the module's application Context as a Dagger binding. get() passes the stored module to
 * provideAppContext(), which calls the module method each time.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Reusable is only metadata here: this factory caches nothing, so any reuse of the context is left
 * to whatever wraps the factory.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class Tracking2InjectionModule_ProvideAppContextFactory implements Factory<Context> {
  private final Tracking2InjectionModule module;

  public Tracking2InjectionModule_ProvideAppContextFactory(Tracking2InjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static Tracking2InjectionModule_ProvideAppContextFactory create(
      Tracking2InjectionModule module) {
    return new Tracking2InjectionModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(Tracking2InjectionModule instance) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }
}
