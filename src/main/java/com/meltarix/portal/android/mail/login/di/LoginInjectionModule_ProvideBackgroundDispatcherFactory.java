/*
 * Exposes the module's background CoroutineContext as a Factory, passing each get() straight to
 * LoginInjectionModule.provideBackgroundDispatcher.
 */
package com.meltarix.portal.android.mail.login.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

/**
 * dagger.Reusable lets the component reuse an earlier result. This class keeps no copy and returns
 * whatever the module yields on each call.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class LoginInjectionModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineContext> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideBackgroundDispatcherFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContext get() {
    return provideBackgroundDispatcher(module);
  }

  public static LoginInjectionModule_ProvideBackgroundDispatcherFactory create(
      LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideBackgroundDispatcherFactory(module);
  }

  public static CoroutineContext provideBackgroundDispatcher(LoginInjectionModule instance) {
    // A null CoroutineContext from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundDispatcher());
  }
}
