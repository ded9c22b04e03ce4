/*
 * Dagger factory that supplies the Collector held by a MailViewInjectionModule. get forwards to
 * the static provideCollector, which throws NullPointerException if the module returns null.
 */
package com.meltarix.portal.mailview.di;

import com.meltarix.portal.android.mail.tracking2.Collector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped and stateless apart from the module, so each get asks the module afresh.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast",
    "deprecation"
})
public final class MailViewInjectionModule_ProvideCollectorFactory implements Factory<Collector> {
  private final MailViewInjectionModule module;

  public MailViewInjectionModule_ProvideCollectorFactory(MailViewInjectionModule module) {
    this.module = module;
  }

  @Override
  public Collector get() {
    return provideCollector(module);
  }

  public static MailViewInjectionModule_ProvideCollectorFactory create(
      MailViewInjectionModule module) {
    return new MailViewInjectionModule_ProvideCollectorFactory(module);
  }

  // Usable without a factory instance when a module is already at hand.
  public static Collector provideCollector(MailViewInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCollector());
  }
}
