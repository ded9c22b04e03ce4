/*
 * Builds ResourceUriProviderImpl objects for Dagger from an injected Context provider.
 */
package com.meltarix.portal.android.mail.ucl.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourceUriProviderImpl_Factory implements Factory<ResourceUriProviderImpl> {
  public final Provider<Context> contextProvider;

  public ResourceUriProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceUriProviderImpl get() {
    // The Context is fetched on every call, so each returned instance gets whatever that provider
    // currently yields.
    return new ResourceUriProviderImpl(contextProvider.get());
  }
}
