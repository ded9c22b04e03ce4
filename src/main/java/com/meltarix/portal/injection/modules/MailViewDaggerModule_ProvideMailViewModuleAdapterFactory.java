/*
 * Exposes MailViewDaggerModule.provideMailViewModuleAdapter as a Factory<MailViewModuleAdapter>.
 * With no dependencies, get() just passes the stored module to the static provide method, which
 * throws if the adapter comes back null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.mailview.MailViewModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped and unqualified, so no adapter is cached and each get() calls the module once more.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MailViewDaggerModule_ProvideMailViewModuleAdapterFactory implements Factory<MailViewModuleAdapter> {
  private final MailViewDaggerModule module;

  public MailViewDaggerModule_ProvideMailViewModuleAdapterFactory(MailViewDaggerModule module) {
    this.module = module;
  }

  @Override
  public MailViewModuleAdapter get() {
    return provideMailViewModuleAdapter(module);
  }

  public static MailViewDaggerModule_ProvideMailViewModuleAdapterFactory create(
      MailViewDaggerModule module) {
    return new MailViewDaggerModule_ProvideMailViewModuleAdapterFactory(module);
  }

  // Can be called without a factory instance; the null check applies the same way.
  public static MailViewModuleAdapter provideMailViewModuleAdapter(MailViewDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailViewModuleAdapter());
  }
}
