/*
 * Supplies a String qualified with MediaCode, read from ComposeInjectionModule's
 * getMailToLargeMediaCode through the static helper that get() calls. The qualifier metadata lets
 * Dagger tell this String apart from other String bindings, and no scope is recorded, so the
 * module is asked again on each get().
 */
package com.meltarix.portal.android.mail.compose.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.android.mail.compose.di.qualifier.MediaCode")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposeInjectionModule_ProvideMailToLargeMediaCodeFactory implements Factory<String> {
  private final ComposeInjectionModule module;

  private ComposeInjectionModule_ProvideMailToLargeMediaCodeFactory(
      ComposeInjectionModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideMailToLargeMediaCode(module);
  }

  public static ComposeInjectionModule_ProvideMailToLargeMediaCodeFactory create(
      ComposeInjectionModule module) {
    return new ComposeInjectionModule_ProvideMailToLargeMediaCodeFactory(module);
  }

  public static String provideMailToLargeMediaCode(ComposeInjectionModule instance) {
    // A null code from the module raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getMailToLargeMediaCode());
  }
}
