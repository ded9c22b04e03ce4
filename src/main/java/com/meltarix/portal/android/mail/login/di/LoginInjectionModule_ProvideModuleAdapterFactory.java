/*
 * Supplies the LoginModuleAdapter by forwarding to LoginInjectionModule.provideModuleAdapter and
 * rejecting null.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Reusable scope lets the component keep handing out one adapter, although this class calls the
 * module on every get().
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class LoginInjectionModule_ProvideModuleAdapterFactory implements Factory<LoginModuleAdapter> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideModuleAdapterFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public LoginModuleAdapter get() {
    return provideModuleAdapter(module);
  }

  public static LoginInjectionModule_ProvideModuleAdapterFactory create(
      LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideModuleAdapterFactory(module);
  }

  public static LoginModuleAdapter provideModuleAdapter(LoginInjectionModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if provideModuleAdapter returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideModuleAdapter());
  }
}
