/*
 * Builds a HeaderProvider from the context supplied by the injected provider.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.android.lib.rest.HeaderProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkModule_ProvideHeaderProviderFactory implements Factory {
  public final Provider<Context> contextProvider;

  public NetworkModule_ProvideHeaderProviderFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached here, so each get resolves the context again and constructs a new
    // HeaderProvider.
    return new HeaderProvider(contextProvider.get());
  }
}
