/*
 * Exposes the OkHttpClient stored on a NetIdInjectionModule instance as an injectable dependency.
 */
package com.meltarix.portal.android.mail.netid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetIdInjectionModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideOkHttpClientFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Returns the module's field as it is, without making a new client. A null field throws.
    return Preconditions.checkNotNullFromProvides(module.okHttpClient);
  }
}
