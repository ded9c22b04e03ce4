/*
 * Creates a new NetIdTextsProvider on each get call from the application context.
 */
package com.meltarix.portal.android.mail.netid.model;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetIdTextsProvider_Factory implements Factory<NetIdTextsProvider> {
  public final Provider<Context> appContextProvider;

  public NetIdTextsProvider_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NetIdTextsProvider get() {
    // Each call asks appContextProvider for a Context at that moment and then builds a new
    // NetIdTextsProvider.
    return new NetIdTextsProvider(appContextProvider.get());
  }
}
