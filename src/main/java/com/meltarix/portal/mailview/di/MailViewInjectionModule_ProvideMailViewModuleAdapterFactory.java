/*
 * Dagger factory that supplies the MailViewModuleAdapter held by a MailViewInjectionModule. get
 * forwards to the static provideMailViewModuleAdapter, which throws NullPointerException if the
 * module returns null.
 */
package com.meltarix.portal.mailview.di;

import com.meltarix.portal.mailview.MailViewModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marked Reusable, which lets a component cache the adapter. Any caching happens outside this
 * class, since every get reaches the module.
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
public final class MailViewInjectionModule_ProvideMailViewModuleAdapterFactory implements Factory<MailViewModuleAdapter> {
  private final MailViewInjectionModule module;

  public MailViewInjectionModule_ProvideMailViewModuleAdapterFactory(
      MailViewInjectionModule module) {
    this.module = module;
  }

  @Override
  public MailViewModuleAdapter get() {
    return provideMailViewModuleAdapter(module);
  }

  public static MailViewInjectionModule_ProvideMailViewModuleAdapterFactory create(
      MailViewInjectionModule module) {
    return new MailViewInjectionModule_ProvideMailViewModuleAdapterFactory(module);
  }

  // Usable directly when a module is at hand and no factory object is needed.
  public static MailViewModuleAdapter provideMailViewModuleAdapter(
      MailViewInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailViewModuleAdapter());
  }
}
