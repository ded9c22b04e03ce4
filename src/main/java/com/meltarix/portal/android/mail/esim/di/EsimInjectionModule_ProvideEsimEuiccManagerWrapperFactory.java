/*
 * Wraps the injected Context in a new EuiccManagerWrapper on each get call.
 */
package com.meltarix.portal.android.mail.esim.di;

import android.content.Context;

import com.meltarix.portal.android.mail.esim.abstraction.EuiccManagerWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EsimInjectionModule_ProvideEsimEuiccManagerWrapperFactory implements Factory {
  public final Provider<Context> contextProvider;

  public EsimInjectionModule_ProvideEsimEuiccManagerWrapperFactory(EsimInjectionModule module,
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached here, so each call yields a separate wrapper around whatever context the
    // provider returns at that moment.
    return new EuiccManagerWrapper(contextProvider.get());
  }
}
