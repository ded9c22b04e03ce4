/*
 * Exposes the Context held by EsimInjectionModule as a binding and returns that same field on
 * every call.
 */
package com.meltarix.portal.android.mail.esim.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EsimInjectionModule_ProvideEsimContextFactory implements Factory {
  public final EsimInjectionModule module;

  public EsimInjectionModule_ProvideEsimContextFactory(EsimInjectionModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    Context appContext = module.appContext;
    // Fails fast if the module holds a null context, since a provides binding may not return null.
    Preconditions.checkNotNullFromProvides(appContext);
    return appContext;
  }
}
