/*
 * Dagger factory for ChuckerInterceptor, an OkHttp interceptor from the Chucker library, built
 * from a Context provider.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideChuckerInterceptorFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideChuckerInterceptorFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    // Only the provider is stored, so the Context is resolved lazily at each get().
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // Each get() returns a new ChuckerInterceptor for the application context.
    return new ChuckerInterceptor(contextProvider.get());
  }
}
