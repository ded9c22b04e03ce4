/*
 * Supplies an AppUpdateManager to the dependency graph by calling
 * LoginInjectionModule.provideAppUpdateManager and rejecting a null result.
 */
package com.meltarix.portal.android.mail.login.di;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata marks the binding as unscoped, so get() asks the module again on every
 * call and this class caches nothing.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginInjectionModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideAppUpdateManagerFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public AppUpdateManager get() {
    return provideAppUpdateManager(module);
  }

  public static LoginInjectionModule_ProvideAppUpdateManagerFactory create(
      LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideAppUpdateManagerFactory(module);
  }

  public static AppUpdateManager provideAppUpdateManager(LoginInjectionModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateManager());
  }
}
