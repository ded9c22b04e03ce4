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
   * Returns a new interceptor on every call, on the context of the binding.
   */
  @Override
  public final Object get() {
    return new ChuckerInterceptor(contextProvider.get());
  }
}
