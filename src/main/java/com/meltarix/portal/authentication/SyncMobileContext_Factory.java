/*
 * Produces a new SyncMobileContext on every get call, after first resolving the
 * NetworkCommunicatorProvider through the held provider.
 */
package com.meltarix.portal.authentication;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncMobileContext_Factory implements Factory {
  public final Provider<NetworkCommunicatorProvider> networkCommunicatorProvider;

  public SyncMobileContext_Factory(
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider) {
    this.networkCommunicatorProvider = networkCommunicatorProvider;
  }

  @Override
  public Object get() {
    networkCommunicatorProvider.get();
    return new SyncMobileContext();
  }
}
