/*
 * Dagger factory that supplies a Context from a MailViewInjectionModule. get calls the static
 * provideContext, which throws NullPointerException if the module returns null.
 */
package com.meltarix.portal.mailview.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Reusable scope metadata lets a component cache the result, but this class itself never
 * stores one: each get asks the module.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast",
    "deprecation"
})
public final class MailViewInjectionModule_ProvideContextFactory implements Factory<Context> {
  private final MailViewInjectionModule module;

  public MailViewInjectionModule_ProvideContextFactory(MailViewInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static MailViewInjectionModule_ProvideContextFactory create(
      MailViewInjectionModule module) {
    return new MailViewInjectionModule_ProvideContextFactory(module);
  }

  public static Context provideContext(MailViewInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
