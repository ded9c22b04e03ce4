/*
 * Builds an AccountProviderDetector for Dagger by calling the module's
 * provideAccountProviderDetector with a Context and an AuthenticationModuleAdapter. Both come from
 * their providers on each get(). The factory keeps no instance, and an empty ScopeMetadata marks
 * the binding as unscoped, so each request produces a fresh module call. The module's result is
 * checked for null before it is returned.
 */
package com.meltarix.portal.authentication.di;

import android.content.Context;

import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.setup.AccountProviderDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory implements Factory<AccountProviderDetector> {
  private final AuthenticationInjectionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider;

  public AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory(
      AuthenticationInjectionModule module, Provider<Context> contextProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authenticationModuleAdapterProvider = authenticationModuleAdapterProvider;
  }

  @Override
  public AccountProviderDetector get() {
    // Both dependencies are resolved first, in argument order, and then passed to the static
    // helper that calls the module.
    return provideAccountProviderDetector(module, contextProvider.get(), authenticationModuleAdapterProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory create(
      AuthenticationInjectionModule module, Provider<Context> contextProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider) {
    return new AuthenticationInjectionModule_ProvideAccountProviderDetectorFactory(module, contextProvider, authenticationModuleAdapterProvider);
  }

  /**
   * Static so generated component code can call the module directly without going through a
   * factory instance.
   */
  public static AccountProviderDetector provideAccountProviderDetector(
      AuthenticationInjectionModule module, Context context,
      AuthenticationModuleAdapter authenticationModuleAdapter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because
    // the provides method is not marked nullable.
    return Preconditions.checkNotNullFromProvides(module.provideAccountProviderDetector(context, authenticationModuleAdapter));
  }
}
