/*
 * Dagger factory that supplies a MailViewWebHelper from a MailViewInjectionModule. get forwards to
 * the static provideMailViewWebHelper, which throws NullPointerException if the module returns
 * null.
 */
package com.meltarix.portal.mailview.di;

import com.meltarix.portal.mailview.ui.MailViewWebHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped; whether repeated get calls return one helper or several depends only on what the
 * module's method returns.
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
public final class MailViewInjectionModule_ProvideMailViewWebHelperFactory implements Factory<MailViewWebHelper> {
  private final MailViewInjectionModule module;

  public MailViewInjectionModule_ProvideMailViewWebHelperFactory(MailViewInjectionModule module) {
    this.module = module;
  }

  @Override
  public MailViewWebHelper get() {
    return provideMailViewWebHelper(module);
  }

  public static MailViewInjectionModule_ProvideMailViewWebHelperFactory create(
      MailViewInjectionModule module) {
    return new MailViewInjectionModule_ProvideMailViewWebHelperFactory(module);
  }

  public static MailViewWebHelper provideMailViewWebHelper(MailViewInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailViewWebHelper());
  }
}
