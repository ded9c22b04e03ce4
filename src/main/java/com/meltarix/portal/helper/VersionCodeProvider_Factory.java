/*
 * Dagger factory that builds a new VersionCodeProvider on each get() call, resolving the Context
 * from its provider at that moment rather than when the factory is constructed.
 */
package com.meltarix.portal.helper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VersionCodeProvider_Factory implements Factory<VersionCodeProvider> {
  public final Provider<Context> contextProvider;

  public VersionCodeProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VersionCodeProvider get() {
    return new VersionCodeProvider(contextProvider.get());
  }
}
