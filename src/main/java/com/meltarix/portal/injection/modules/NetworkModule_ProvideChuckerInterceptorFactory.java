package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkModule_ProvideChuckerInterceptorFactory implements Factory {
  public final Provider<Context> contextProvider;

  public NetworkModule_ProvideChuckerInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a new interceptor on every call. The context provider still runs first, so any failure
   * in that binding surfaces here.
   */
  @Override
  public final Object get() {
    // The context is resolved but this interceptor variant does not take it.
    contextProvider.get();
    return new ChuckerInterceptor();
  }
}
