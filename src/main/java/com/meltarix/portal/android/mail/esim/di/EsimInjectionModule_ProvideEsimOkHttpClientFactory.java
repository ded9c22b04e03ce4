/*
 * Exposes the OkHttpClient held by EsimInjectionModule as a binding and returns that same instance
 * on every call.
 */
package com.meltarix.portal.android.mail.esim.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class EsimInjectionModule_ProvideEsimOkHttpClientFactory implements Factory {
  public final EsimInjectionModule module;

  public EsimInjectionModule_ProvideEsimOkHttpClientFactory(EsimInjectionModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    OkHttpClient client = module.client;
    // Fails fast if the module holds a null client, since provides bindings must not return null.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
