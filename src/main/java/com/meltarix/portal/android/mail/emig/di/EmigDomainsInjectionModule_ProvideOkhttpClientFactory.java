/*
 * Hands out the OkHttpClient already stored on the module instance rather than building one. Every
 * call returns whatever the module's okHttpClient field holds at that time, and a null value
 * raises NullPointerException.
 */
package com.meltarix.portal.android.mail.emig.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class EmigDomainsInjectionModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  public final EmigDomainsInjectionModule module;

  public EmigDomainsInjectionModule_ProvideOkhttpClientFactory(EmigDomainsInjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient okHttpClient = module.okHttpClient;
    Preconditions.checkNotNullFromProvides(okHttpClient);
    return okHttpClient;
  }
}
