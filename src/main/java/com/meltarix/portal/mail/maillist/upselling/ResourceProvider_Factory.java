/*
 * Builds a new upselling resource provider on every get() from the application context supplied by
 * the stored provider; nothing is cached between calls.
 */
package com.meltarix.portal.mail.maillist.upselling;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourceProvider_Factory implements Factory<ResourceProvider> {
  public final Provider<Context> appContextProvider;

  public ResourceProvider_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ResourceProvider get() {
    return new ResourceProvider(appContextProvider.get());
  }
}
