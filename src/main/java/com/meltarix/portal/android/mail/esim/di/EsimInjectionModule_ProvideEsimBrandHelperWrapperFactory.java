/*
 * Wraps the injected Context in a new BrandHelperWrapper on each get call.
 */
package com.meltarix.portal.android.mail.esim.di;

import android.content.Context;

import com.meltarix.portal.android.mail.esim.abstraction.BrandHelperWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EsimInjectionModule_ProvideEsimBrandHelperWrapperFactory implements Factory {
  public final Provider<Context> contextProvider;

  public EsimInjectionModule_ProvideEsimBrandHelperWrapperFactory(EsimInjectionModule module,
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // No instance is cached here, so each call yields a new wrapper around whatever context the
    // provider returns at that moment.
    return new BrandHelperWrapper(contextProvider.get());
  }
}
