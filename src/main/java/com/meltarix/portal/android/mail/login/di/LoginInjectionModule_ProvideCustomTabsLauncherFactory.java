/*
 * Supplies a CustomTabsLauncher by forwarding to LoginInjectionModule.provideCustomTabsLauncher,
 * with no inputs beyond the module itself.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped, so every get() calls the module anew. Whether callers share one
 * launcher depends entirely on what the module method returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginInjectionModule_ProvideCustomTabsLauncherFactory implements Factory<CustomTabsLauncher> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideCustomTabsLauncherFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public CustomTabsLauncher get() {
    return provideCustomTabsLauncher(module);
  }

  public static LoginInjectionModule_ProvideCustomTabsLauncherFactory create(
      LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideCustomTabsLauncherFactory(module);
  }

  public static CustomTabsLauncher provideCustomTabsLauncher(LoginInjectionModule instance) {
    // Throws a NullPointerException if the module returns null, so a missing launcher shows up at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomTabsLauncher());
  }
}
