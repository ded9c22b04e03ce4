/*
 * Makes the module's Android Context available as a Factory: get() forwards to
 * LoginInjectionModule.provideContext and rejects null.
 */
package com.meltarix.portal.android.mail.login.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Reusable scope lets the component hand back a Context it obtained earlier. This class stores
 * nothing itself.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class LoginInjectionModule_ProvideContextFactory implements Factory<Context> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideContextFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  /**
   * Does the same as the constructor, binding the factory to one module object.
   */
  public static LoginInjectionModule_ProvideContextFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideContextFactory(module);
  }

  public static Context provideContext(LoginInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
