/*
 * Builds a ConnectivityManagerWrapper from the injected Context, creating a new wrapper on each
 * get and asking the provider for the Context each time.
 */
package com.meltarix.portal.android.mail.operationqueue.helper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConnectivityManagerWrapper_Factory implements Factory<ConnectivityManagerWrapper>
{
  public final Provider<Context> contextProvider;

  public ConnectivityManagerWrapper_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManagerWrapper get() {
    return new ConnectivityManagerWrapper(contextProvider.get());
  }
}
