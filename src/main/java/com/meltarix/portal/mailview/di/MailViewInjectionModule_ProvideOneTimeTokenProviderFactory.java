/*
 * Supplies a OneTimeTokenProvider by delegating to the module's provideOneTimeTokenProvider
 * method. Callers can build a factory with create() and call get(), which reads the stored module
 * each time and keeps no result. Or they can call the static method directly with a module they
 * already hold.
 */
package com.meltarix.portal.mailview.di;

import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailViewInjectionModule_ProvideOneTimeTokenProviderFactory implements Factory<OneTimeTokenProvider> {
  private final MailViewInjectionModule module;

  public MailViewInjectionModule_ProvideOneTimeTokenProviderFactory(
      MailViewInjectionModule module) {
    this.module = module;
  }

  @Override
  public OneTimeTokenProvider get() {
    return provideOneTimeTokenProvider(module);
  }

  public static MailViewInjectionModule_ProvideOneTimeTokenProviderFactory create(
      MailViewInjectionModule module) {
    return new MailViewInjectionModule_ProvideOneTimeTokenProviderFactory(module);
  }

  public static OneTimeTokenProvider provideOneTimeTokenProvider(MailViewInjectionModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing token provider fails at this call.
    return Preconditions.checkNotNullFromProvides(instance.provideOneTimeTokenProvider());
  }
}
