/*
 * Supplies a ReportException by delegating to LoginInjectionModule.provideReportException, with no
 * further dependencies.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.login.application.ReportException;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped, so the module is called on every get() and nothing is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginInjectionModule_ProvideReportExceptionFactory implements Factory<ReportException> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideReportExceptionFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public ReportException get() {
    return provideReportException(module);
  }

  /**
   * Builds a factory bound to one module object, and any number of factories can share that
   * module.
   */
  public static LoginInjectionModule_ProvideReportExceptionFactory create(
      LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideReportExceptionFactory(module);
  }

  public static ReportException provideReportException(LoginInjectionModule instance) {
    // A null ReportException from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReportException());
  }
}
