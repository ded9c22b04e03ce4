/*
 * Exposes the OkHttpClient held on the module, reading the field on every get call.
 */
package com.meltarix.portal.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AuthenticationInjectionModule_ProvideOkHttpClientFactory implements Factory {
  public final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideOkHttpClientFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    OkHttpClient okHttpClient = module.okHttpClient;
    // Throws NullPointerException when the module holds no client, instead of returning null to
    // whatever depends on this binding.
    Preconditions.checkNotNullFromProvides(okHttpClient);
    return okHttpClient;
  }
}
