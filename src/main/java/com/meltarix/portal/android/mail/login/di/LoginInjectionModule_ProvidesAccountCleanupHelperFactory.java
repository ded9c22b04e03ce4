/*
 * Supplies an AccountCleanupHelper through LoginInjectionModule.providesAccountCleanupHelper.
 * Unlike the other module methods here, its name starts with provides rather than provide, so a
 * rename must keep the module method and this call in step.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.login.utils.AccountCleanupHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped, so every get() calls the module again with no caching.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginInjectionModule_ProvidesAccountCleanupHelperFactory implements Factory<AccountCleanupHelper> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvidesAccountCleanupHelperFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public AccountCleanupHelper get() {
    return providesAccountCleanupHelper(module);
  }

  public static LoginInjectionModule_ProvidesAccountCleanupHelperFactory create(
      LoginInjectionModule module) {
    return new LoginInjectionModule_ProvidesAccountCleanupHelperFactory(module);
  }

  public static AccountCleanupHelper providesAccountCleanupHelper(LoginInjectionModule instance) {
    // Throws a NullPointerException when the module returns null, so a missing helper is reported
    // at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesAccountCleanupHelper());
  }
}
