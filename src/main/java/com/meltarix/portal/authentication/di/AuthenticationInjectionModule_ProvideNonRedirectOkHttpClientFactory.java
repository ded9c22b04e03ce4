/*
 * Supplies an OkHttpClient from the module's provideNonRedirectOkHttpClient for Dagger and rejects
 * a null result. Each get() calls the module anew, and no dependencies are needed.
 */
package com.meltarix.portal.authentication.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("com.meltarix.portal.authentication.di.AuthenticationScope")
@QualifierMetadata("com.meltarix.portal.android.lib.network.NoRedirectHttpClient")
@DaggerGenerated
public final class AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideNonRedirectOkHttpClient(module);
  }

  public static AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory(module);
  }

  public static OkHttpClient provideNonRedirectOkHttpClient(AuthenticationInjectionModule module) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideNonRedirectOkHttpClient());
  }
}
