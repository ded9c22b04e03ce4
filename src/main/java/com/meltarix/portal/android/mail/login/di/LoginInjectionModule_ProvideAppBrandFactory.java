package com.meltarix.portal.android.mail.login.di;

import android.content.Context;

import com.meltarix.portal.authentication.login.AppBrand;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * This factory caches nothing. Each get() resolves the context provider again and detects the
 * AppBrand from it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginInjectionModule_ProvideAppBrandFactory implements Factory<AppBrand> {
  private final LoginInjectionModule module;

  private final Provider<Context> appContextProvider;

  public LoginInjectionModule_ProvideAppBrandFactory(LoginInjectionModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppBrand get() {
    return provideAppBrand(module, appContextProvider.get());
  }

  public static LoginInjectionModule_ProvideAppBrandFactory create(LoginInjectionModule module,
      Provider<Context> appContextProvider) {
    return new LoginInjectionModule_ProvideAppBrandFactory(module, appContextProvider);
  }

  /**
   * The component's appBrand() calls this directly. The brand comes from the context's package
   * name.
   */
  public static AppBrand provideAppBrand(LoginInjectionModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppBrand.Companion.of(appContext));
  }
}
