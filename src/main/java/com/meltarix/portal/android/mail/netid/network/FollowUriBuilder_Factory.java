/*
 * Creates a new FollowUriBuilder on each get call, giving it the
 * NetIdModuleNetworkCommunicatorProvider supplied by the injected provider.
 */
package com.meltarix.portal.android.mail.netid.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FollowUriBuilder_Factory implements Factory<FollowUriBuilder> {
  public final Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider;

  public FollowUriBuilder_Factory(
      Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider) {
    this.netIdModuleNetworkCommunicatorProvider = netIdModuleNetworkCommunicatorProvider;
  }

  @Override
  public FollowUriBuilder get() {
    // Whether the builders share one communicator provider depends on how
    // netIdModuleNetworkCommunicatorProvider is bound. This factory just calls get on it.
    return new FollowUriBuilder(netIdModuleNetworkCommunicatorProvider.get());
  }
}
