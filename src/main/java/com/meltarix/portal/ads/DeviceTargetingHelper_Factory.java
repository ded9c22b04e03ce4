/*
 * Builds a new DeviceTargetingHelper on each get() from a Context and a
 * ConnectivityManagerWrapper. The helper swaps the given context for its application context, so
 * any Context the provider supplies is acceptable.
 */
package com.meltarix.portal.ads;

import android.content.Context;

import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceTargetingHelper_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public DeviceTargetingHelper_Factory(Provider<Context> contextProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.contextProvider = contextProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  @Override
  public final Object get() {
    return new DeviceTargetingHelper(contextProvider.get(), connectivityManagerWrapperProvider.get());
  }
}
