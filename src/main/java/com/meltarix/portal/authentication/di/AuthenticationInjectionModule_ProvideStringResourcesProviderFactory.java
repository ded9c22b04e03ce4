/*
 * Supplies a StringResourceProvider by calling the module's no-argument
 * provideStringResourcesProvider. An empty ScopeMetadata marks the binding as unscoped, so each
 * get() calls the module again.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.util.StringResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationInjectionModule_ProvideStringResourcesProviderFactory implements Factory<StringResourceProvider> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideStringResourcesProviderFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public StringResourceProvider get() {
    // No instance is cached here, so every request reaches the module.
    return provideStringResourcesProvider(module);
  }

  public static AuthenticationInjectionModule_ProvideStringResourcesProviderFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideStringResourcesProviderFactory(module);
  }

  public static StringResourceProvider provideStringResourcesProvider(
      AuthenticationInjectionModule module) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideStringResourcesProvider());
  }
}
