/*
 * Supplies the OkHttpClient stored on a Smadi2InjectionModule.
 */
package com.meltarix.portal.android.mail.smadi2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class Smadi2InjectionModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final Smadi2InjectionModule module;

  public Smadi2InjectionModule_ProvideOkHttpClientFactory(Smadi2InjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // A null client field makes this throw NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(module.client);
  }
}
